/*
 * A Swing panel that shows the board on the left and a side panel ten cells wide on the right. It
 * builds a MazeImage of walls and goal zones once. On each repaint it draws that image, the side
 * panel, each meeple's last-action overlay and sprite, and every fruit. As an Observer, it
 * repaints whenever the observed model notifies it.
 */
package jeux.fruitcheball.view;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

import app.config.Options;
import app.graphics.SpriteLoader;
import app.log.Log;
import jeux.fruitcheball.model.Board;
import jeux.fruitcheball.model.Drawable;
import jeux.fruitcheball.model.FruitType;
import jeux.fruitcheball.model.Game;
import jeux.fruitcheball.model.Meeple;
import jeux.fruitcheball.model.Position;
import jeux.fruitcheball.model.Team;

public final class GamePanel extends JPanel implements Observer
{

	/**
	 * Read when the class first loads, so the taille option must already be defined, as
	 * FruitcheballModule.prepare does; MazeImage and SidePanelRenderer copy this value.
	 */
	static final int cellSize = Options.getInstance().getValue("taille");

	private Game game;

	private SpriteLoader images;

	private MazeImage maze;

	public GamePanel(final Game game)
	{
		super();
		this.game = game;
		Board board = this.game.getBoard();
		int w = (board.getWidth() + 10) * cellSize;
		int h = (board.getHeight() * cellSize);
		// The side panel needs 3 cells per team plus 4, so 4 teams at 40 px need at least 640 px
		// even when the board is shorter.
		if (h < 3 * this.game.getPlayerCount() * cellSize + 4 * cellSize)
		{
			h = 3 * this.game.getPlayerCount() * cellSize + 4 * cellSize;
		}
		Dimension d = new Dimension(w, h);
		this.setPreferredSize(d);
		this.setSize(d);
		Log.log("chargement images");
		this.images = SpriteLoader.getInstance();
		this.images.setDirectory("images/fruitcheball");
		this.maze = new MazeImage(board);
	}

	@Override
	public final void paintComponent(final Graphics g)
	{
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		// The drawing order sets the layering: maze first, then the panel, overlays and meeples,
		// and fruits last so they show over meeples on the same cell.
		g.drawImage(this.maze.image, 0, 0, null);
		SidePanelRenderer renderer = new SidePanelRenderer(game);
		renderer.drawPanel(g);
		MeepleRenderer mrenderer = new MeepleRenderer();
		for (int pidx = 0; pidx < this.game.getPlayerCount(); pidx++)
		{
			Team team = this.game.getTeam(pidx);
			// Each team is read as exactly three meeples, indices 0 to 2.
			for (int midx = 0; midx < 3; midx++)
			{
				Meeple player = team.getPlayer(midx);
				Drawable overlay = player.getOverlay();
				if (overlay != null)
				{
					overlay.paint(g2, cellSize);
				}
				Position position = player.getPosition();
				mrenderer.drawMeeple(player, position.x * cellSize, position.y * cellSize, cellSize, g2);
			}
		}
		Board b = this.game.getBoard();
		for (int x = 0; x < b.getWidth(); x++)
		{
			for (int y = 0; y < b.getHeight(); y++)
			{
				FruitType fruit = b.getFruit(x, y);
				if (fruit != null)
				{
					String fname = fruit.getName();
					int bx = x * cellSize;
					int by = y * cellSize;
					this.images.drawSprite("fruits/" + fname, bx, by, cellSize, g);
				}
			}

		}
	}

	@Override
	public final void update(final Observable o, final Object arg)
	{
		this.repaint();
	}

}
