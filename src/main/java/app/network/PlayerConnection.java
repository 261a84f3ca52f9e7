/*
 * Wraps one client socket in line-based text reading and writing with a read timeout. Its
 * constructor performs the join handshake: the client sends its name as the first line and
 * receives its numeric id back. After that, send and receive exchange single logged lines, and a
 * read timeout yields an empty string.
 */
package app.network;

import app.config.Options;
import app.log.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public final class PlayerConnection {

	// la socket qui permet la communication.
	private Socket socket;

	// lire sur cette socket.
	private BufferedReader reader;

	// ecrire sur cette socket.
	private BufferedWriter writer;

	// (optionnel) le nom de ce joueur.
	String name;

	// son adresse ip.
	private String ip;

	// son host
	private String host;

	// son numero.
	private int playerId;

	/**
	 * The 3000 is always replaced by the timeout option. timedOut records that a read has timed
	 * out.
	 */
	private int timeoutMs = 3000;
	private boolean stopOnTimeout;
	private boolean timedOut = false;
	
	// constructeur, une connexion est etablie.
	public PlayerConnection(Socket socket, int number) {

		this.playerId = number;
		this.socket = socket;

		timeoutMs = Options.getInstance().getValue("timeout");
		stopOnTimeout = Options.getInstance().getValue("arrettimeout") == 1;

		try {
			// The timeout is in milliseconds; a value of 0 makes reads wait without limit.
			this.socket.setSoTimeout(timeoutMs);
		} catch (IOException e) {
			Log.log("Problème lors de la connexion d'une équipe");
			System.exit(0);
		}

		InetSocketAddress isa = (InetSocketAddress) this.socket.getRemoteSocketAddress();

		// Keeps the text before the first colon of the address, dropping the port.
		this.ip = isa.toString().split(":")[0];
		this.host = isa.getHostName();

		try {
			InputStream is = socket.getInputStream();
			this.reader = new BufferedReader(new InputStreamReader(is));
		} catch (IOException e) {
			Log.log("impossible de récuperer flux entree");
			Log.log(e.getMessage());
		}
		try {
			OutputStream os = socket.getOutputStream();
			this.writer = new BufferedWriter(new OutputStreamWriter(os));
		} catch (IOException e) {
			Log.log("impossible de récuperer flux sortie");
			Log.log(e.getMessage());
		}

		// on reçoit le nom. Il ne doit pas être vide.
		try {
			// The id already ends with a newline, so send adds no second one.
			this.name = this.receive();
			// on envoi le playerId
			this.send(playerId + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// si pas de nom correctement renvoyé.
		if (this.name == null || this.name.equals("")) {
			Log.log("***ERROR*** le serveur n'a pas reçu de nom");
			Log.log("- Pensez à envoyer votre nom d'équipe a la connection");
			Log.log("- N'oubliez pas le retour chariot");
			Log.log("- N'oubliez pas de valider l'envoi si vous avez des flux avec buffer");
			System.exit(0);
		}
	}

	@Override
	public final String toString() {
		final String sep = " * ";
		String str = "client " + this.playerId;
		str += sep + this.host + sep + "ip " + this.ip;
		str += sep + "nom " + this.name;
		return str;
	}

	// envoi un message au joueur.
	public final void send(String str) throws IOException {
		String msg = str;
		if (str.endsWith("\n") == false) {
			msg += "\n";
		}
		this.writer.write(msg);
		this.writer.flush();
		Log.log("-> client" + this.playerId + " : " + msg.replace("\n", ""));
	}

	// recoit un message du joueur.
	public final String receive() throws IOException {
		// After a timeout with stopOnTimeout set, no read is attempted and every call returns an
		// empty string. Without stopOnTimeout the next call reads again. A null from readLine at
		// end of stream is passed through.
		if (timedOut && stopOnTimeout) {
			Log.log("> ***ERROR*** Le client " + name + "(" + playerId + ") n'est plus suivi a cause d'un timeout");
			return "";
		}
		try {
			String str = reader.readLine();
			Log.log(" <- client" + this.playerId + " : " + str);
			return str;
		} catch (SocketTimeoutException toe) {
			Log.log("> ***ERROR*** Le client " + name + "(" + playerId + ") a mis trop de temps a repondre");
			timedOut = true;
			return "";
		}
	}
}
