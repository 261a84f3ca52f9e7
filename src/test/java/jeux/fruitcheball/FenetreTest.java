package jeux.fruitcheball;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import app.graphics.SpriteLoader;

/**
 * Le jeu local en fenetre (sous un affichage, Xvfb en CI) : les coups tapes sur
 * l'entree standard sont joues jusqu'a la fin et le panneau se peint.
 */
class FenetreTest {

	@Test
	void lesCoupsTapesSontJouesEtLaFenetreSePeint() throws Exception {
		// 100 lines: six scripted moves, then X for the rest, one command per turn of a one-team
		// game.
		String[] coups = new String[100];
		Arrays.fill(coups, "X");
		System.arraycopy(new String[] {"E", "E", "P", "O", "O", "P"}, 0, coups, 0, 6);
		// Standard input must be replaced before main starts, because the commands are read from
		// it.
		System.setIn(new ByteArrayInputStream((String.join("\n", coups) + "\n").getBytes()));
		ByteArrayOutputStream sortie = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Autoflush makes everything printed by main reach the buffer before it is read.
		System.setOut(new PrintStream(sortie, true));
		try {
			MainFruitcheballGraphique.main(new String[] {"-nbJoueurs=1", "-log=2"});
		} finally {
			// Restored in finally so a failing run does not leave the console pointing at the
			// buffer.
			System.setOut(console);
		}
		assertTrue(sortie.toString().contains("0_1_13:13,XXXXXXXXXXXXX,X...12321...X,"));
		assertTrue(sortie.toString().contains("\nentree commande joueur 0\n"));

		// The first open frame is taken to be the game window.
		JPanel panel = (JPanel) ((JFrame) Frame.getFrames()[0]).getContentPane();
		BufferedImage img = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics g = img.getGraphics();
		panel.printAll(g);
		g.dispose();
		// la prune de 4:1 a ete rapportee : la case est vide
		assertEquals(Color.lightGray.getRGB(), img.getRGB(4 * 40 + 20, 40 + 20));
		assertEquals(Color.white.getRGB(), img.getRGB(5 * 40 + 20, 40 + 20));
		// le roi du panneau lateral est teint aux couleurs de l'equipe 0
		assertEquals(Color.green.getRGB(), img.getRGB(14 * 40 + 20, 4 * 40 + 20));
	}

	@Test
	void unSpriteAbsentEstRemplaceParLImageParDefaut() {
		SpriteLoader images = SpriteLoader.getInstance();
		images.setDirectory("images/fruitcheball");
		BufferedImage img = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
		Graphics g = img.getGraphics();
		images.drawSprite("absent", 0, 0, 100, g);
		g.dispose();
		// la croix noire de l'image par defaut
		assertEquals(Color.black.getRGB(), img.getRGB(50, 50));
	}
}
