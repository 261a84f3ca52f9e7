/*
 * Runs the connection phase of the game server. start binds the configured port, accepts exactly
 * playerCount clients in order and wraps each in a PlayerConnection whose id is its accept
 * position. receive and send then route messages by that id, so they work only after start has
 * filled the players array.
 */
package app.network;

import app.config.Options;
import app.log.Log;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public final class GameServer {
	
	// la socket serveur.
	private ServerSocket serverSocket;
	
	// le nombre de joueurs necessaires.
	private int playerCount;
	
	// la liste des connexions aces a chacuns des joueurs.
	private PlayerConnection[] players;
	
	// graphic view. 
	private ServerView view;
	
	// constructeur.
	public GameServer(int playerCount) {
		// A count that is zero or negative is rejected with an Error before any array is sized.
		if (playerCount <= 0) {
			throw new Error("probleme nombre de joueurs " + playerCount);
		} else {
			this.playerCount = playerCount;
			this.players = new PlayerConnection[this.playerCount];
		}
	}
	
	public final void start() {
		// starting the view
		if (Options.getInstance().getOption("rendu").getValue() == 1) {
			this.view = new ServerView(this.playerCount);
		} else {
			this.view = null;
		}		
		
		// creer la serverSocket sur le port donné.
		try {
			int port = Options.getInstance().getValue("port");
			this.serverSocket = new ServerSocket(port);
			Log.log("Serveur en attente de connexion de " + this.playerCount + " joueurs");
			Log.log("Sur le port " + Options.getInstance().getValue("port"));
		} catch (IOException e) {
			Log.log("Impossible de créer la socket sur le port " + Options.getInstance().getValue("port"));
			System.exit(0);
		}
		// enregistrer les joueurs aupres du serveur.
		int i;
		for (i = 0 ; i != this.playerCount ; i++) {
			try {
				Socket s = this.serverSocket.accept();
				// The PlayerConnection constructor does the name handshake and may end the program
				// itself if no name arrives.
				PlayerConnection c = new PlayerConnection(s, i);
				this.players[i] = c;
				Log.log("connection " + c);				
			} catch (IOException e) {
				Log.log("Impossible d'accepter une connection sur le port " + Options.getInstance().getValue("port"));
				System.exit(0);
			}
			// updating view's info
			if (this.view != null) {
				// connectedCount grows by one per accepted player, so it equals i and the names
				// fill the slots in order.
				this.view.playerNames[this.view.connectedCount] = "joueur" + i + " - " + this.players[i].name;
				this.view.connectedCount ++;
				this.view.repaint();
			}
		}
		try {
			// The one-second pause keeps the completed window visible before it is hidden.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// close the view
		if (this.view != null) {
			this.view.frame.setVisible(false);
		}
		// bilan.
		Log.log("Il y a " + i + " joueurs connectes");
		if (i == this.playerCount) {
			Log.log("Tout le monde est la");
		} else {
			Log.log("Il manque des joueurs");
			System.exit(0);
		}
	}
	
	public final String receive(int playerNumber) throws IOException {
		return this.players[playerNumber].receive();
	}
	
	public final void send(int playerNumber, String str) throws IOException {
		this.players[playerNumber].send(str);
	}
	
	public final String[] getPlayerNames() {
		String[] names = new String[this.players.length];
		for (int i = 0 ; i < this.players.length ; i++) {
			names[i] = this.players[i].name;
		}
		return names; 
	}
	
}
