/*
 * Runs a new game module in a window runner, passing the command-line arguments through.
 */
package jeux.fruitcheball;

import app.runner.WindowRunner;

import jeux.fruitcheball.control.FruitcheballModule;

public class MainClavier {

	public static void main(String[] args) {

		FruitcheballModule module = new FruitcheballModule(); 

		WindowRunner sc = new WindowRunner(args, module);
		sc.run();
	}
}
