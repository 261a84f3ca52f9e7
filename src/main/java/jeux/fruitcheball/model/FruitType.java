package jeux.fruitcheball.model;

/**
 * Definit les types de baies.
 * Les "erreurs imitations de baies" n'ont pas ete declarees dans un type particulier, elles sont identifiees par un
 * attribut booleen supplementaire.
 */

public final class FruitType implements Comparable<FruitType> {

	/**
	 * An ordinal indexes names; in values, only ordinal 4 is spiked. A new type needs an entry in
	 * both arrays.
	 */
	private static String[] names = {"mirabelle", "prune", "cherry", "framboise", "spiked-shell"};
	private static boolean[] spikedFlags = {false, false, false, false, true, true};

	public static FruitType[] values;

	static {
		// values holds one entry per name; levels index it from 0 to 4.
		values = new FruitType[names.length];
		for (int i = 0; i < names.length; i++) {
			values[i] = new FruitType(i, spikedFlags[i]);
		}
	}

	public int ordinal;
	boolean spiked;

	private FruitType(int ordinal, boolean spiked) {
		this.ordinal = ordinal;
		this.spiked = spiked;
	}

	/**
	 * Retourne le nom de la baie (par exemple, nom du fichier d'image).
	 */

	public final String getName() {
		return names[this.ordinal];
	}

	public final String getImagePath() {
		return "fruits/" + getName();
	}

	/**
	 * Equality and hash rest on ordinal alone, matching compareTo.
	 */
	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ordinal;
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FruitType other = (FruitType) obj;
		if (this.ordinal != other.ordinal)
			return false;
		return true;
	}

	@Override
	public final int compareTo(FruitType other) {
		// Subtraction cannot overflow with ordinals this small.
		return this.ordinal - other.ordinal;
	}
}
