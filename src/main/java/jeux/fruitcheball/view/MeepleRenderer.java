/*
 * Draws one meeple at pixel origin bx, by: a white sprite tinted with its team's palette colour,
 * then a second sprite over it. Ordinary meeples also get their number written on them; any other
 * kind uses the king sprites with no number.
 */
package jeux.fruitcheball.view;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import app.graphics.ColorPalette;
import app.graphics.SpriteLoader;
import jeux.fruitcheball.model.Meeple;

/**
 * Classe responsable du rendu graphique d'un meeple
 */
public final class MeepleRenderer
{

	/**
	 * @param meeple
	 *            Le joueur.
	 * @param bx
	 *            Position x
	 * @param by
	 *            Position y
	 * @param cellSize
	 *            taille
	 * @param graphics
	 *            Contexte
	 */
	public static void drawMeeple(final Meeple meeple, final int bx, final int by, final int cellSize,
			final Graphics graphics)
	{
		int player = meeple.getPlayer();
		int number = meeple.getNumber();
		Color tint = ColorPalette.colorAt(player);
		SpriteLoader imagesLoader = SpriteLoader.getInstance();
		if (meeple.getKind() == Meeple.KIND_MEEPLE)
		{
			imagesLoader.drawTinted("meepleWhite", bx, by, cellSize, graphics, tint);
			imagesLoader.drawSprite("meepleTrans", bx, by, cellSize, graphics);
			Graphics2D g2 = (Graphics2D) graphics;
			// The number sits a third of the way across and three quarters of the way down, in a
			// font half a cell high; with 40 px cells that is (13, 30) from the origin.
			g2.setFont(new Font("Courrier New", Font.PLAIN, cellSize / 2));
			g2.drawString("" + number, bx + cellSize / 3, by + 3 * cellSize / 4);
		}
		else
		{
			imagesLoader.drawTinted("meeple-kingWhite", bx, by, cellSize, graphics, tint);
			imagesLoader.drawSprite("meeple-kingTrans", bx, by, cellSize, graphics);
		}

	}
}
