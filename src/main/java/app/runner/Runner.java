package app.runner;

import app.config.Options;
import app.config.OptionsParser;
import app.game.BaseGame;
import app.game.Player;
import app.log.Log;

/**
 * classe abstraite servant à jouer au jeu, soit que l'interaction soit réseau
 * soit graphique.
 * La classe dérivée doit donc prévoir un mécanisme de types d'entrées.
 */
public abstract class Runner {

    /** le jeu considéré. */
    BaseGame game;
    
    /** prépare la partie
     * @param args    les arguments optionnels contenant les options et leur valeur
     * sous la forme -option1=xx -option2...
     * @param factory la fabrique du jeu à jouer */
    public Runner(final String[] args, final GameFactory factory) {
        // prepare runs before parsing so that the options it defines exist; otherwise their
        // -name=value arguments are rejected as unknown.
        factory.prepare();
        OptionsParser opts = new OptionsParser(Options.getInstance());
        opts.parse(args);   
        
        // The game is created after parsing, so it can read the values given on the command line.
        this.game = factory.createGame();
    }

    
    /** lance la partie */
    public final void run() {
        // Play always starts from player 0, whatever setCurrentPlayer was given before.
        this.game.setCurrentPlayer(0);
        int time = 0;
	    // Each turn asks the current player for an action, and play advances the turn. The loop
	    // never ends if isFinished stays false.
	    while (!this.game.isFinished()) {
            Log.log(">>> ************** temps : "+time
                        +" joueur : "+this.game.getCurrentPlayer()
                        +" **********************");
            final String a = chooseAction(this.game.getCurrentPlayer());
            this.game.play(this.game.getCurrentPlayer(), a);
            ++time;
            // hook
            onTurnEnd();
        }        
        Log.log("***************fin du jeu *******************");
        // scores
        Log.log("Score:");
        final double[] score = this.game.getScores();
        // getScores must return at least one entry per player, or score[i] throws.
        for (int i = 0; i < this.game.getPlayerCount(); ++i)
	    {
            final Player pl = this.game.getPlayers().get(i);
           Log.log("equipe "+i+"("+pl.getName()+") : " + score[i]);
	    }    
    }
    
    /** hook appelé à la fin de chaque tour */
    protected void onTurnEnd() {
        
    }
    
    /** choisi et renvoie une action a effectuer.
     * @param q   numéro du joueur devant choisir une action. */
    protected abstract String chooseAction(final int q);
}
