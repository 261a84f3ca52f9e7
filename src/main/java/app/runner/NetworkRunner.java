package app.runner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Observer;
import java.util.Scanner;

import javax.swing.JComponent;
import javax.swing.JFrame;

import app.config.Options;
import app.graphics.ScreenshotSaver;
import app.log.Log;
import app.network.GameServer;

/**
 * game runner en mode réseau.
 * En plus du jeu, il y a aussi toute l'attente réseau et l'appel au métier de jeu pour que chaque
 * joueur fasse une entrée.
 */
public final class NetworkRunner extends Runner {

    /** attente entre chaque pas de temps, en ms */
    private static int wait = Options.getInstance().getValue("attente");

    /** classe chargée de la collecte reseau */
    private GameServer gameServer;

    /** prépare la partie
     * @param args    les arguments optionnels contenant les options et leur valeur
     * sous la forme -option1=xx -option2...
     * @param factory la fabrique du jeu à jouer */
    public NetworkRunner(String[] args, final GameFactory factory) {
        super(args, factory);
    }

    /** lance la partie.
     * Pour fonctionner, il faut au préalable avoir créé le jeu.
     * Attend des joueurs à travers le réseau. */
    public final void start() {
        // Static initialization runs before Runner parses the arguments, so the value is read
        // again here to pick up -attente.
        wait = Options.getInstance().getValue("attente");
        // activation reseau
        this.gameServer = new GameServer(this.game.getPlayerCount());
        this.gameServer.start();

        // récupère les noms
        final String[] names = this.gameServer.getPlayerNames();
        // Names are assigned by index. More names than players makes get(i) throw
        // IndexOutOfBoundsException.
        for (int i = 0; i < names.length; ++i) {
            final String n = names[i];
            this.game.getPlayers().get(i).setName(n);
        }

        // partie graphique si on la souhaite
        if (Options.getInstance().getOption("rendu").getValue() == 1) {
            // The window opens only when rendu is exactly 1; any other value runs without a
            // display.
            final JFrame f = new JFrame();
            f.setContentPane(this.game.getView());
            f.pack();
            f.setVisible(true);
            f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        }

        // PRINT si on le souhaite
        if (Options.getInstance().getOption("print").getValue() == 1) {
            // on remplace l'observateur d'affichage par le sauveur d'images
            JComponent p = this.game.getView();
            // The view must implement Observer or this cast throws ClassCastException. The saver
            // replaces it as an observer but still receives the view to capture.
            this.game.deleteObserver((Observer) p);
            // The folder name has the form imagesDD_MM_YYYY-HH_mm_ss, built from the current local
            // time.
            ScreenshotSaver ss = new ScreenshotSaver("images"+
                    (new SimpleDateFormat("dd", Locale.FRANCE).format(new Date())+"_"+
                            (new SimpleDateFormat("MM", Locale.FRANCE).format(new Date()))+"_"+                 
                            (new SimpleDateFormat("yyyy", Locale.FRANCE).format(new Date())+"-"+
                        (new SimpleDateFormat("HH", Locale.FRANCE).format(new Date()))+"_"+
                        (new SimpleDateFormat("mm", Locale.FRANCE).format(new Date()))+"_"+
                        (new SimpleDateFormat("ss", Locale.FRANCE).format(new Date()))))
                    , p);
            this.game.addObserver(ss);
            
        }
        
        //termine
        finish();                
    }

    /** joue la partie puis affiche les scores */
    private void finish() {
        // The game is played to completion, and clients receive FIN only afterwards.
        this.run();
        for (int q = 0; q < this.game.getPlayerCount(); ++q) {
            try {
                // A failed send is only logged, so every other client still receives FIN.
                this.gameServer.send(q, "FIN");
            } catch (IOException e) {
                Log.log("Probleme envoi fin client");
            }
        }
        // scores
        Log.log("***************** FIN***********************");
        // With batch at 0, the process waits for Enter before printing scores. Use batch=1 for
        // unattended runs.
        if (Options.getInstance().getValue("batch") == 0) {
            Log.log("Entree pour arreter");
            final Scanner scanner = new Scanner(System.in);
            scanner.nextLine();
            scanner.close();
        }

        System.out.println("scores finaux:");
        String score = "";
        for (final double i : this.game.getScores()) {
            // The int cast truncates toward zero, so a score of 2.7 prints as 2.
            score += (int) i + " ";
        }
        System.out.println(score);
        // This ends the JVM even while a game window is still open.
        System.exit(0);
    }

    /**
     * Pauses wait milliseconds after each turn; a value of 0 or less means no pause. An
     * interruption is only printed, and the game goes on.
     */
    protected final void onTurnEnd() {
        // attente eventuelle par l'option
        if (NetworkRunner.wait > 0) {
            try {
                Thread.sleep(NetworkRunner.wait);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    protected final String chooseAction(final int q) {
        String action;
        Log.log("contacte joueur " + q);
        try {
            // info du joueur q
            String playerInfo = this.game.getPlayerInfo(q);
            Log.log("envoie " + q);
            this.gameServer.send(q, playerInfo);
            Log.log("attend " + q);
            String msg = this.gameServer.receive(q);
            Log.log("action recue " + msg);
            action = msg;
        } catch (IOException e) {
            Log.log("Probleme de connection client " + q);
            // On a connection error the player's action becomes an empty string, so applyMove must
            // accept "" and the game continues.
            action = "";
            Log.log("Retourne chaine vide");
        }
        return action;
    }

}
