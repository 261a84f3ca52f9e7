package app.runner;

import app.game.BaseGame;

/**
 * fabrique a jeu, utilisee pour etre independant du jeu precis
 */
public abstract class GameFactory {

    /** preparation préliminaire, c'est souvent la déclaration des options utilisées par ce jeu */
    public abstract void prepare();
    
    /** crée le jeu */
    public abstract BaseGame createGame();
    
}
