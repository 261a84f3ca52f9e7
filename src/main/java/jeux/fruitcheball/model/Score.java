/*
 * Counts the fruits of each type a team has collected and turns those counts into points. Each
 * type scores a triangular number, added for normal fruit and subtracted for spiked fruit.
 * addFruit increments one count, and describe serialises the total and all the counts.
 */
package jeux.fruitcheball.model;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Classe reprenant le score d'un joueur.
 */
public final class Score
{

	/**
	 * Map des fruits.
	 */
	public Map<FruitType, Integer> fruitCounts;

	/**
	 * Constructeur
	 */
	public Score()
	{
		super();
		// Every type starts at zero so that get in addFruit and totalScore always finds a value to
		// unbox.
		this.fruitCounts = new TreeMap<FruitType, Integer>();
		for (FruitType fruit : FruitType.values)
		{
			fruitCounts.put(fruit, 0);
		}
	}

	/**
	 * @return int
	 */
	public final int totalScore()
	{
		int result = 0;
		final Iterator<FruitType> fruits = fruitCounts.keySet().iterator();
		while (fruits.hasNext())
		{
			final FruitType fruitType = fruits.next();
			final int fruitCount = fruitCounts.get(fruitType);
			// Triangular growth: 3 fruits of one type are worth 3*4/2 = 6, so each extra fruit of
			// a type is worth one more than the previous one.
			int fruitScore = fruitCount * (fruitCount + 1) / 2;
			if (fruitType.spiked)
			{
				result -= fruitScore;
			}
			else
			{
				result += fruitScore;
			}
		}
		return result;
	}

	/**
	 * Ajoute un fruit.
	 * 
	 * @param type
	 *            FruitType.
	 */
	public final void addFruit(final FruitType type)
	{
		int nbFruits = this.fruitCounts.get(type);
		this.fruitCounts.put(type, nbFruits + 1);
	}

	/**
	 * Description du score.
	 * 
	 * @return String
	 */
	public final String describe()
	{
		// Example with a total of 5: G,5,F,F0:2,F1:0,… listing each type by ordinal in the map's
		// key order.
		String result = "G," + totalScore();
		result += ",F";

		for (final FruitType fruit : fruitCounts.keySet())
		{
			result += ",F" + fruit.ordinal + ":" + fruitCounts.get(fruit);
		}
		return result;
	}

}
