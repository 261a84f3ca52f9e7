/*
 * Runs the network server in a child JVM built from target/classes and plays whole games against
 * it over local sockets. The partie helper picks a free port, starts the server with its output
 * sent to a file in a temporary folder, and connects one client per team. It then reads each
 * turn's state line in team order, answering only for team 0, until FIN arrives. The tests check
 * the state lines, the final scores, the images saved with -print and the log file written with
 * -log=0.
 */
package jeux.fruitcheball;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Le serveur reseau lance comme un joueur le lance (JVM fille), avec des
 * clients socket sur 127.0.0.1.
 */
class ReseauServeurTest {

	@TempDir
	Path dossier;

	/**
	 * Lance le serveur et joue la partie : l'equipe 0 joue les coups donnes
	 * puis X, les autres equipes ne repondent jamais.
	 * @return la sortie du serveur
	 */
	private String partie(int nbJoueurs, List<String> lignesEquipe0, List<String> coups, String... options)
			throws Exception {
		int port;
		// Binding port 0 lets the system choose a free port; the socket is closed at once so the
		// server can bind that port.
		try (ServerSocket libre = new ServerSocket(0)) {
			port = libre.getLocalPort();
		}
		List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
				new File("target/classes").getAbsolutePath(), MainFruitcheballReseauServeur.class.getName(),
				"-rendu=0", "-batch=1", "-attente=0", "-timeout=2000", "-port=" + port, "-nbJoueurs=" + nbJoueurs));
		cmd.addAll(List.of(options));
		Process serveur = new ProcessBuilder(cmd).directory(dossier.toFile()).redirectErrorStream(true)
				.redirectOutput(dossier.resolve("sortie.txt").toFile()).start();
		try {
			BufferedReader[] in = new BufferedReader[nbJoueurs];
			PrintWriter[] out = new PrintWriter[nbJoueurs];
			for (int i = 0; i < nbJoueurs; i++) {
				Socket s = null;
				// The child JVM may not be listening yet, so a refused connection is retried every
				// 100 ms and rethrown once essai passes 100, after roughly ten seconds.
				for (int essai = 0; s == null; essai++) {
					try {
						s = new Socket("127.0.0.1", port);
					} catch (java.net.ConnectException e) {
						if (essai > 100) throw e;
						Thread.sleep(100);
					}
				}
				s.setSoTimeout(30000);
				in[i] = new BufferedReader(new InputStreamReader(s.getInputStream()));
				out[i] = new PrintWriter(s.getOutputStream(), true);
				out[i].println("equipe" + i);
				// The server answers the team name with a team index, and the assertion expects
				// indexes in connection order.
				assertEquals("" + i, in[i].readLine());
			}
			// tour % nbJoueurs is the team whose line comes next, and only team 0 answers, so the
			// others time out. Team 0's k-th answer is coups[k], then "X". For example, with two
			// teams, tour 4 is team 0's third line and gets "P".
			for (int tour = 0;; tour++) {
				String ligne = in[tour % nbJoueurs].readLine();
				assertNotNull(ligne, "serveur arrete avant FIN");
				if ("FIN".equals(ligne)) break;
				if (tour % nbJoueurs == 0) {
					lignesEquipe0.add(ligne);
					out[0].println(tour / nbJoueurs < coups.size() ? coups.get(tour / nbJoueurs) : "X");
				}
			}
			// FIN reached team 0 first, and every other client must also receive it.
			for (int i = 1; i < nbJoueurs; i++) {
				assertEquals("FIN", in[i].readLine());
			}
			assertTrue(serveur.waitFor(60, TimeUnit.SECONDS));
			return Files.readString(dossier.resolve("sortie.txt"));
		} finally {
			// Kills the child JVM even when an assertion fails, so no server outlives the test.
			serveur.destroyForcibly();
		}
	}

	@Test
	void unePartieSeJoueJusquAuxScoresFinaux() throws Exception {
		List<String> lignes = new ArrayList<>();
		String sortie = partie(2, lignes, List.of("E", "E", "P", "O", "O", "P"));

		// One state line per turn for team 0 over 100 turns. The pattern expects a 13 by 13 grid
		// and then, for each team, three players, a Z section, a score and five fruit counts.
		assertEquals(100, lignes.size());
		assertTrue(lignes.get(0).matches("0_2_13:13(,[X.0-4]{13}){13}(_Equipe[01],P(,P[0-2]:\\d+:\\d+:[x0-4]){3}"
				+ ",Z(,Z[0-2]:\\d+:\\d+){3},G,-?\\d+,F(,F[0-4]:\\d+){5}){2}"), lignes.get(0));
		// la prune rapportee en 2:1 est comptee et quitte le plateau
		assertTrue(lignes.get(6).contains(",X....2321...X,"), lignes.get(6));
		assertTrue(lignes.get(6).contains("_Equipe0,P,P0:2:1:x,") && lignes.get(6).contains("G,1,F,F0:0,F1:1,"));
		// l'equipe 1 muette est laissee apres son premier timeout
		assertTrue(sortie.contains("n'est plus suivi a cause d'un timeout"));
		// Team 0 ends with 1 point and the silent team 1 with 0.
		assertTrue(sortie.contains("scores finaux:\n1 0 "), sortie);
	}

	@Test
	void printSauveUneImageParTour() throws Exception {
		partie(1, new ArrayList<>(), List.of(), "-print=1", "-log=2");

		File[] reps = dossier.toFile().listFiles((d, nom) -> nom.startsWith("images"));
		assertEquals(1, reps.length);
		String[] images = reps[0].list();
		assertEquals(100, images.length);
		BufferedImage img = ImageIO.read(new File(reps[0], "099_.png"));
		// The image is 13 board columns plus 10 more columns wide, at 40 pixels each: 23 × 40 =
		// 920. 099_.png is the last of the 100 images.
		assertEquals((13 + 10) * 40, img.getWidth());
	}

	@Test
	void log0EcritLeJournalDansUnFichierHorodate() throws Exception {
		String sortie = partie(1, new ArrayList<>(), List.of(), "-log=0");

		File[] logs = dossier.toFile().listFiles((d, nom) -> nom.matches("\\d\\d_\\d\\d_\\d{4}-\\d\\d_\\d\\d_\\d\\d\\.log"));
		assertEquals(1, logs.length);
		String journal = Files.readString(logs[0].toPath());
		assertTrue(journal.contains(" : Tout le monde est la\n"), journal);
		assertTrue(journal.contains(" : equipe 0(equipe0) : 0.0\n"));
		// With -log=0 the journal goes to the file only, not to the server's output.
		assertFalse(sortie.contains("Tout le monde est la"));
	}
}
