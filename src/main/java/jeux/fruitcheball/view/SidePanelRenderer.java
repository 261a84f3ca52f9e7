/*
 * Paints the information panel to the right of the board: the title sprite, the turn counter
 * against its limit, and one block per team with its name, meeples, carried fruits, fruit counts
 * and total score. A coloured frame surrounds the current team's block. Every position is a
 * multiple or fraction of the cell size, measured from the board's right edge.
 */
package jeux.fruitcheball.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import app.graphics.ColorPalette;
import app.graphics.SpriteLoader;
import jeux.fruitcheball.model.FruitType;
import jeux.fruitcheball.model.Game;
import jeux.fruitcheball.model.Meeple;
import jeux.fruitcheball.model.Score;
import jeux.fruitcheball.model.Team;

public final class SidePanelRenderer
{

	private static int cellSize = GamePanel.cellSize;

	private Game game;

	private SpriteLoader images;

	public SidePanelRenderer(final Game game)
	{
		this.game = game;
		this.images = SpriteLoader.getInstance();
	}

	public final void drawPanel(final Graphics g)
	{
		int w = this.game.getBoard().getWidth();
		images.drawSpriteSized("title", w * cellSize + cellSize / 2, cellSize / 2, 8 * cellSize, 2 * cellSize,
				g);
		Graphics2D g2 = (Graphics2D) g;
		g.setColor(Color.black);
		g2.setFont(new Font("Courrier", Font.PLAIN, cellSize / 2));
		int iterations = this.game.turns;
		// The limit shown grows with the number of teams: pointsPerTeam times the team count.
		int maxIterations = Game.pointsPerTeam * this.game.getPlayerCount();
		g2.drawString("Iteration : " + iterations + " / " + maxIterations, (w + 3) * cellSize, 3 * cellSize);
		for (int i = 0; i < this.game.getPlayerCount(); i++)
		{
			int xc = (w + 1) * cellSize;
			// Each team block is three cells tall and starts three cells down; with 40 px cells,
			// team 1 starts at y = 240.
			int yc = 3 * i * cellSize + 3 * cellSize;
			this.drawColumn(g, xc, yc, i);
		}
		int wcadre = 9 * cellSize;
		int hcadre = 2 * cellSize + cellSize / 2;
		int currentPlayer = this.game.getCurrentPlayer();
		int xcadre = (w + 1) * cellSize - cellSize / 2;
		// Lines up with the current team's block, shifted half a cell left and down so it
		// surrounds the name and meeple rows.
		int ycadre = 3 * currentPlayer * cellSize + 3 * cellSize + cellSize / 2;
		g.setColor(ColorPalette.colorAt(currentPlayer));
		g.drawRect(xcadre, ycadre, wcadre, hcadre);
		// Four nested rectangles, in the team colour at offsets 0, 2 and 3 and in black at offset
		// 1, form a striped border.
		g.drawRect(xcadre + 2, ycadre + 2, wcadre - 4, hcadre - 4);
		g.drawRect(xcadre + 3, ycadre + 3, wcadre - 6, hcadre - 6);
		g.setColor(Color.BLACK);
		g.drawRect(xcadre + 1, ycadre + 1, wcadre - 2, hcadre - 2);

	}

	private void drawColumn(final Graphics g, final int xc, final int yc, final int column)
	{
		Graphics2D g2 = (Graphics2D) g;
		g2.setFont(new Font("monospaced", Font.PLAIN, cellSize / 2));
		g2.drawString(game.getPlayers().get(column).getName(), xc, yc + cellSize);
		Team team = game.getTeam(column);
		MeepleRenderer renderer = new MeepleRenderer();
		Meeple player;
		for (int i = 0; i < 3; i++)
		{
			player = team.getPlayer(i);
			renderer.drawMeeple(player, xc + cellSize * i, yc + cellSize, cellSize, g2);
			FruitType fruit = player.getCarriedFruit();
			if (fruit != null)
			{
				// The carried fruit is drawn one row below its meeple.
				images.drawSprite(fruit.getImagePath(), xc + cellSize * i, yc + cellSize * 2, cellSize, g2);
			}
		}
		Score score = team.getScore();
		int fruitCount = score.fruitCounts.size();
		int idx = 0;
		for (final FruitType fruit : score.fruitCounts.keySet())
		{
			// Fruit counts use half-cell columns starting three and a half cells right of the
			// block; with five fruit types at 40 px, they fall at xc+140 through xc+220.
			int xFruit = xc + 3 * cellSize + cellSize * (idx + 1) / 2;
			images.drawSprite(fruit.getImagePath(), xFruit, yc + cellSize, cellSize / 2, g2);
			idx++;
			int fruitAmount = score.fruitCounts.get(fruit);
			g2.drawString("" + fruitAmount, xFruit + cellSize / 8, yc + cellSize * 2);
		}
		int scoreValue = score.totalScore();
		// The score goes one half-cell column after the last fruit, so xc+240 in that example.
		int xScoreValue = xc + 3 * cellSize + cellSize * (fruitCount + 1) / 2;
		g2.setFont(new Font("monospaced", Font.PLAIN, cellSize));
		g2.drawString(" " + scoreValue, xScoreValue, yc + cellSize * 2);
	}
}
