/*
 * Swing window that lists each expected player and shows a progress bar while the server waits.
 * GameServer writes playerNames and connectedCount directly and then calls repaint.
 */
package app.network;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JPanel;

public final class ServerView extends JPanel {
	
	JFrame frame;
	private int playerCount;
	int connectedCount;
	String[] playerNames;

	public ServerView(int count) {
		this.setPreferredSize(new Dimension(400, 200));
		this.playerNames = new String[count];
		this.playerCount = count;
		this.frame = new JFrame("Serveur - en attente");
		this.frame.setContentPane(this);
		this.frame.pack();
		// Closing this window ends the whole program.
		this.frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.frame.setVisible(true);
	}
	
	@Override
	public final void paint(Graphics g) {
		super.paint(g);
		
		g.setColor(Color.black);
		g.drawRect(0, 0, this.getWidth() - 1, this.getHeight() - 1);
		g.drawRect(1, 1, this.getWidth() - 2, this.getHeight() - 2);
		
		g.setFont(new Font("Courier", Font.BOLD, 16));
		g.drawString("Serveur en attente " + this.connectedCount + "/" + this.playerCount, 20, 20);		
		for (int i  = 0 ; i < this.playerCount ; i++) {
			if (i < this.connectedCount) {
				g.setColor(Color.blue);
				// Rows are 20 pixels apart starting at y 40, and connected players appear in blue
				// with their name.
				g.drawString("  * Joueur " + i + " ->" + this.playerNames[i], 20, 20 * (i + 2));
			} else {
				g.setColor(Color.black);
				g.drawString("  * Joueur " + i + " ->", 20, 20 * (i + 2));
			}
		}
		
		// Integer division gives the filled part of a 360-pixel bar: 2 of 4 players fill 180
		// pixels, 1 of 3 fill 120. GameServer only builds this view with a positive count, so the
		// division is never by zero.
		int width = ((360 * this.connectedCount) / this.playerCount);
		g.setColor(Color.red);
		g.fillRect(20, 20 * (this.playerCount + 2), width, 50);
		g.setColor(Color.black);
		g.drawRect(20, 20 * (this.playerCount + 2), 360, 50);
	}
}
