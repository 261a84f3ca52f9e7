package jeux.fruitcheball.model;

import java.util.HashSet;
import java.util.Set;

/**
 * Classe representant un ensemble de positions.
 */
public final class PositionSet
{

	/**
	 * Ensemble de positions.
	 */
	Set<Position> positions;

	/**
	 * Indice.
	 */
	int index;

	/**
	 * Constructeur
	 * 
	 * @param i
	 *            index
	 **/
	public PositionSet(final int i)
	{
		super();
		index = i;
		positions = new HashSet<Position>();
	}

	/**
	 * @param position
	 *            Ajoute une position.
	 */
	public final void add(final Position position)
	{
		positions.add(position);

	}

	/**
	 * @return Les positions.
	 */
	public final Set<Position> getPositions()
	{
		return positions;
	}

	/**
	 * Description du PositionSet.
	 * 
	 * @return String
	 */
	public final String describe()
	{
		String result = "";
		int i = 0;
		// HashSet order is unspecified, so the Z indices follow iteration order, not insertion
		// order.
		for (Position element : positions)
		{
			result += "Z" + i + ":" + element + ",";
			i++;
		}
		// Removes the trailing comma.
		return result.substring(0, result.length() - 1);
	}

}
