package jeux.fruitcheball.model;

/**
 * Classe representant le separateur.
 */
public final class Separator
{
	/**
	 * Separateur.
	 */
	public static String SEPARATOR = "_";

}
