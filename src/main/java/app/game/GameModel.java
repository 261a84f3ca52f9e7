package app.game;

import javax.swing.JComponent;

/**
 * un jeu
 */
public interface GameModel {

    /** l'affichage graphique du plateau */
    JComponent getView();
    
    /** a partir du joueur, renvoie le texte informatif et codant la position courante */
    String getPlayerInfo(int playerIndex);
    
    /** fin du jeu? */
    boolean isFinished();
    
    /** les scores finaux */
    double[] getScores();
        
}
