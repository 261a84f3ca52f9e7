package app.game;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * base de classe abstraite pour les jeux.
 * Le rang du joueur commence à 0.
 */
public abstract class BaseGame extends Observable implements GameModel {

    /** liste des joueurs */
    private List<Player> players = new ArrayList<Player>();
    /**
     * The current player starts at 0, and run() also resets it to 0 before the first turn.
     */
    private int currentPlayer;
    
    /** crée une nouvelle partie
     * @param n    nombre de joueurs
     */
    public BaseGame(final int n)
    {
       // Each Player takes its name from a static counter, so the names depend on how many players
       // were created earlier in the process.
       for (int i=0;i<n;++i) this.players.add(new Player());    
    }
    
    /**
     * renvoie le nombre de joueurs gérés par la partie
     */
    public final int getPlayerCount() {
        return this.players.size();
    }
    
    /**
     * les joueurs de la partie
     * @return une liste
     */
    public final List<Player> getPlayers() {
        // This returns the internal list itself, and the runners rename players through it.
        return this.players;
    }

    /**
     * Action pour un joueur.
     * L'action est une chaine et devra être interprétée en fonction
     * du jeu (par ex si une chaine n est passé alors la case n est remplie).
     * Après il y a mise à jour du numero de joueur et triggering de l'observateur (l'affichage).
     * @param p   le joueur à qui on fait jouer la partie 
     * @param a   une chaine décrivant l'action du joueur
     */
    public final void play(final int p, final String a) {
        // The move is applied before the turn passes, so applyMove runs while p is still current.
        // With 3 players, player 2 wraps back to 0.
        applyMove(p, a);
        // il y a repassage la main au suivant
        this.currentPlayer += 1;
        if (this.currentPlayer >= this.getPlayerCount())
        {
           this.currentPlayer = 0;
        }
        // Without setChanged, notifyObservers does nothing and observers such as the view are not
        // refreshed.
        setChanged();
        notifyObservers();
    }
    
    /**
     * Action pour un joueur.
     * L'action est une chaine et devra être interprétée en fonction
     * du jeu (par ex si une chaine n est passé alors la case n est remplie).
     * 
     * @param p   le joueur à qui on fait jouer la partie 
     * @param a   une chaine décrivant l'action du joueur
     */
    protected abstract void applyMove(int p, String a);
    
    /** joueur courant, numerote de 0 à this.getPlayerCount()-1 */
    public final int getCurrentPlayer() {
        return currentPlayer;
    }
    
    /** specifie le joueur courant, numerote de 0 à this.getPlayerCount()-1 */
    public final void setCurrentPlayer(final int cp) {
	   // There is no range check. A value at or above the player count wraps to 0 after the next
	   // play.
	   this.currentPlayer = cp;
    }
    
}
