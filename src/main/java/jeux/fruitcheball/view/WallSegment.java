/*
 * Holds the end cells of one wall run, in board coordinates, for MazeImage.
 */
package jeux.fruitcheball.view;

public final class WallSegment
{

	int x1;

	int x2;

	int y1;

	int y2;

	public WallSegment(int x1, int x2, int y1, int y2)
	{
		super();
		this.x1 = x1;
		this.x2 = x2;
		this.y1 = y1;
		this.y2 = y2;
	}
}
