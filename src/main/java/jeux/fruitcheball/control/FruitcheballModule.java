/*
 * Registers the game's options with their defaults and builds a Game from the configured player
 * count; prepare must run before createGame, because settings stays null until prepare assigns it.
 */
package jeux.fruitcheball.control;

import app.config.Options;
import app.game.BaseGame;
import app.runner.GameFactory;
import jeux.fruitcheball.model.Game;

/**
 * Classe representant le module du jeu.
 */
public final class FruitcheballModule extends GameFactory
{

	private Options settings;

	public FruitcheballModule()
	{
		super();
	}

	@Override
	public final void prepare()
	{
		settings = Options.getInstance();
		settings.define("Jeu", "nbJoueurs", 4, "le nombre de joueurs (entre 1 et 4)");
		settings.define("Jeu", "laby", 0, "le labyrinthe utilise (entre 0 et 8 - cf. sujet)");
		// The taille value is read later by GamePanel when that class loads.
		settings.define("Graphique", "taille", 40, "la taille des cases");
	}

	@Override
	public final BaseGame createGame()
	{
		return new Game(settings.getValue("nbJoueurs"));
	}

}
