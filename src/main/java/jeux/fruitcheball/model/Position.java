/*
 * A mutable integer grid coordinate with value-based equals and hashCode, so it works as a HashSet
 * or map key as long as its fields are not changed afterwards. fromDirection turns a compass
 * letter into a unit offset, and plus returns a shifted copy.
 */
package jeux.fruitcheball.model;

/**
 * Classe representant une position
 */
public final class Position
{
	/**
	 * X
	 */
	public int x;

	/**
	 * Y
	 */
	public int y;

	/**
	 * Constructeur
	 * 
	 * @param x
	 *            x
	 * @param y
	 *            y
	 */
	public Position(final int x, final int y)
	{
		super();
		this.x = x;
		this.y = y;
	}

	/**
	 * Constructeur
	 * 
	 * @param src
	 *            Position source
	 */
	public Position(final Position src)
	{
		super();
		x = src.x;
		y = src.y;
	}

	@Override
	public final int hashCode()
	{
		// Example: (2,3) hashes to 31*(31*1+2)+3 = 1026.
		final int prime = 31;
		int result = 1;
		result = prime * result + x;
		result = prime * result + y;
		return result;
	}

	@Override
	public final boolean equals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}
		final Position other = (Position) obj;
		if (x != other.x)
		{
			return false;
		}
		if (y != other.y)
		{
			return false;
		}
		return true;
	}

	/**
	 * @param dir
	 *            Direction.
	 * @return Position
	 */
	public static Position fromDirection(final String dir)
	{
		// Y grows downward: N is (0,-1) and S is (0,1), while O is the westward offset (-1,0). Any
		// other string, including lowercase letters, throws an Error.
		switch (dir)
		{
			case "E":
				return new Position(1, 0);
			case "O":
				return new Position(-1, 0);
			case "N":
				return new Position(0, -1);
			case "S":
				return new Position(0, 1);
			default:
				throw new Error("direction " + dir + " inconnue");
		}
	}

	/**
	 * Ajoute une position.
	 * 
	 * @param pos
	 *            Position.
	 * @return Position
	 */
	public final Position plus(final Position pos)
	{
		// Works on a copy, so neither this position nor pos changes.
		Position result = new Position(this);
		result.x += pos.x;
		result.y += pos.y;

		return result;
	}

	@Override
	public final String toString()
	{
		return "" + x + ":" + y;
	}

}
