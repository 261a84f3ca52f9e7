package jeux.fruitcheball.model;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

/**
 * Affiche une ligne de discontinuite.
 */

public final class DashedLine implements Drawable {

	private Position from, to;

	public DashedLine(Position from, Position to) {
		this.from = from;
		this.to = to;
	}

	/** Affiche ce composant graphique, sur le contexte graphique donnee.
	 * @param g the graphical context
	 * @param cell_size the size of the board's cell
	 */

	public final void paint(Graphics2D g, int cell_size) {
		// The stroke is an eighth of a cell wide, with dashes of 10 on and 10 off. Endpoints sit
		// at cell centres: cell (2,3) at size 40 maps to (100,140).
		g.setStroke(new BasicStroke(cell_size / 8, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL, 10, new float[]{10}, 0));
		g.drawLine((this.from.x * cell_size) + (cell_size / 2), (this.from.y * cell_size) + (cell_size / 2),
				(this.to.x * cell_size) + (cell_size / 2), (this.to.y * cell_size) + (cell_size / 2));
	}

}
