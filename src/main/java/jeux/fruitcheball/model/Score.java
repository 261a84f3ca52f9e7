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
	public Map fruitCounts;

	/**
	 * Constructeur
	 */
	public Score()
	{
		super();
		this.fruitCounts = new TreeMap();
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
		final Iterator fruits = fruitCounts.keySet().iterator();
		while (fruits.hasNext())
		{
			final FruitType fruitType = (FruitType) fruits.next();
			final int fruitCount = (Integer) fruitCounts.get(fruitType);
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
		int nbFruits = (Integer) this.fruitCounts.get(type);
		this.fruitCounts.put(type, nbFruits + 1);
	}

	/**
	 * Description du score.
	 * 
	 * @return String
	 */
	public final String describe()
	{
		String result = "G," + totalScore();
		result += ",F";

		for (final Object element : fruitCounts.keySet())
		{
			final FruitType fruit = (FruitType) element;
			result += ",F" + fruit.ordinal + ":" + fruitCounts.get(fruit);
		}
		return result;
	}

}
