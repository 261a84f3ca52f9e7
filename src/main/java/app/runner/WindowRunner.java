package app.runner;

import java.util.Scanner;

import javax.swing.JFrame;

/**
 * game console runner pour faire jouer des joueurs dans la même machine, comme
 * utilisateur clavier/souris.
 * Note: le rendu graphique est activé systématiquement
 */
public final class WindowRunner extends Runner {

    private JFrame f;
    /**
     * A single Scanner on System.in is kept for the whole game; closing it would also close
     * System.in.
     */
    private Scanner scanner = new Scanner(System.in);

    /** prépare la partie
     * @param args    les arguments optionnels contenant les options et leur valeur
     * sous la forme -option1=xx -option2...
     * @param factory la fabrique du jeu à jouer */
    public WindowRunner(final String[] args, final GameFactory factory) {
        super(args, factory);

        // base de la fenetre
        this.f = new JFrame();
        // The window is always shown here, regardless of the rendu option.
        this.f.setContentPane(this.game.getView());
        this.f.pack();
        this.f.setVisible(true);
        this.f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    }

    protected final String chooseAction(final int player) {
        System.out.println(this.game.getPlayerInfo(player));
        System.out.println("entree commande joueur " + player);        
        // This blocks until a line is typed. At end of input, nextLine throws
        // NoSuchElementException.
        return this.scanner.nextLine();
        
    }
    
    
}
