/*
 * Serves a new game module through a network runner built from the command-line arguments and
 * launched with start().
 */
package jeux.fruitcheball;

import app.runner.NetworkRunner;

import jeux.fruitcheball.control.FruitcheballModule;

public class MainFruitcheballReseauServeur {

	public static void main(String[] args) {
		
		final FruitcheballModule module = new FruitcheballModule();
		
		final NetworkRunner serveurReseau = new NetworkRunner(args, module);
		serveurReseau.start();
			
	}	

}
