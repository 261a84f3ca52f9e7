/*
 * Pre-renders the static board into one image with a light grey background, goal zones filled with
 * one palette colour per zone index, a black cell grid and rounded walls. Walls are found by
 * scanning rows, then columns, for runs of consecutive blocked cells. Each run is kept as a
 * WallSegment and drawn as a thick line between the centres of its end cells.
 */
package jeux.fruitcheball.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import app.graphics.ColorPalette;
import jeux.fruitcheball.model.Board;
import jeux.fruitcheball.model.Position;

public final class MazeImage
{

	/**
	 * Copied from GamePanel.cellSize, so it is fixed when the class loads.
	 */
	private static int cellSize = GamePanel.cellSize;

	BufferedImage image;

	private List<WallSegment> walls;

	public MazeImage(final Board board)
	{
		this.walls = new ArrayList<WallSegment>();
		this.buildImage(board);
	}

	private void buildImage(final Board board)
	{
		int iwidth = board.getWidth() * cellSize;
		int iheight = board.getHeight() * cellSize;

		// Holds the first column of the current run of blocked cells, or -1 outside a run.
		int startX = -1;
		int width = board.getWidth();
		int height = board.getHeight();
		for (int y = 0; y < height; y++)
		{
			for (int x = 0; x < width; x++)
			{
				if (!board.isFree(new Position(x, y)))
				{
					if (startX == -1)
					{
						startX = x;
					}
				}
				else
				{
					if (startX != -1)
					{
						// A free cell closes the run at the previous column: blocked cells 2 to 4
						// followed by free cell 5 give a segment from (2,y) to (4,y).
						this.addWall(startX, y, x - 1, y);
						startX = -1;
					}
				}

			}
			// A run touching the right edge is closed here, and the reset keeps it from carrying
			// into the next row.
			if (startX != -1)
			{
				this.addWall(startX, y, width - 1, y);
				startX = -1;
			}
		}
		// The same scan runs by column. An isolated blocked cell yields a zero-length segment in
		// both passes, which the round caps draw as a dot.
		int startY = -1;
		for (int x = 0; x < width; x++)
		{
			for (int y = 0; y < height; y++)
			{
				if (!board.isFree(new Position(x, y)))
				{
					if (startY == -1)
					{
						startY = y;
					}
				}
				else
				{
					if (startY != -1)
					{
						this.addWall(x, startY, x, y - 1);
						startY = -1;
					}
				}

			}
			if (startY != -1)
			{
				this.addWall(x, startY, x, height - 1);
				startY = -1;
			}
		}

		this.image = new BufferedImage(iwidth, iheight, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g2 = (Graphics2D) this.image.getGraphics();

		g2.setColor(Color.lightGray);
		g2.fillRect(0, 0, iwidth, iheight);

		fillRegions(board, g2);
		g2.setColor(Color.BLACK);
		for (int x = 0; x < width; x++)
		{
			for (int y = 0; y < height; y++)
			{
				g2.drawRect(x * cellSize, y * cellSize, cellSize, cellSize);

			}
		}

		this.drawWalls(g2);
		g2.dispose();
	}

	private static void fillRegions(final Board board, final Graphics2D g)
	{
		for (int zidx = 0; zidx < board.getGoals().length; zidx++)
		{
			g.setColor(ColorPalette.colorAt(zidx));
			for (final Position p : board.getGoals()[zidx].getPositions())
			{
				g.fillRect(p.x * cellSize, p.y * cellSize, cellSize, cellSize);
			}
		}

	}

	private void addWall(final int sx, final int sy, final int dx, final int dy)
	{
		// WallSegment takes x1, x2, y1, y2, so the arguments are reordered from this method's.
		this.walls.add(new WallSegment(sx, dx, sy, dy));
	}

	private void drawWalls(final Graphics2D g)
	{
		g.setColor(Color.darkGray);
		// Two passes over the same segments: a dark stroke one cell wide, then a green stroke half
		// as wide on top, which leaves a dark border around each wall.
		g.setStroke(new BasicStroke(cellSize, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL));
		for (WallSegment segment : this.walls)
		{
			g.drawLine(segment.x1 * cellSize + cellSize / 2, segment.y1 * cellSize + cellSize / 2, segment.x2
					* cellSize + cellSize / 2, segment.y2 * cellSize + cellSize / 2);
		}

		int semiCell = cellSize / 2;
		g.setColor(new Color(105, 188, 127));
		g.setStroke(new BasicStroke(semiCell, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL));

		for (WallSegment segment : this.walls)
		{
			g.drawLine(
					segment.x1 * cellSize + cellSize / 2,
					segment.y1 * cellSize + cellSize / 2,
					segment.x2 * cellSize + cellSize / 2,
					segment.y2 * cellSize + cellSize / 2);
		}

	}
}
