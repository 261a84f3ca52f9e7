/*
 * Runs a new game module in a window runner, passing the command-line arguments through.
 */
package jeux.fruitcheball;

import app.runner.WindowRunner;

import jeux.fruitcheball.control.FruitcheballModule;

public class MainFruitcheballGraphique {

	public static void main(String[] args) {
		FruitcheballModule module = new FruitcheballModule();

		final WindowRunner cgr = new WindowRunner(args, module);
		cgr.run();
	}
	
}
