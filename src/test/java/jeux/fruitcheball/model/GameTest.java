package jeux.fruitcheball.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jeux.fruitcheball.control.FruitcheballModule;

/**
 * Les regles, par Game.play comme les runners l'appellent, sur le niveau 0 a deux equipes.
 */
class GameTest {

	/**
	 * Indices follow the order of FruitType.values: index 1 is PRUNE and index 4 is PIQUE.
	 */
	private static final FruitType PRUNE = FruitType.values[1];
	private static final FruitType PIQUE = FruitType.values[4];

	@BeforeAll
	static void options() {
		// prepare sets up the options that Game reads when it is built.
		new FruitcheballModule().prepare();
	}

	/** joue les coups de l'equipe 0, l'equipe 1 passant son tour */
	private static Game joue(String... coups) {
		// Team 1 plays X after each move, so play always returns to team 0.
		Game game = new Game(2);
		for (String coup : coups) {
			game.play(0, coup);
			game.play(1, "X");
		}
		return game;
	}

	@Test
	void unFruitPoseDansSaZoneEstCompteEtRetire() {
		// E, E walks to the prune, P picks it up, O, O walks back into the zone and P drops it
		// there.
		Game game = joue("E", "E", "P", "O", "O", "P");
		assertNull(game.getBoard().getFruit(4, 1));
		assertNull(game.getBoard().getFruit(2, 1));
		assertEquals(1, game.getTeam(0).getScore().fruitCounts.get(PRUNE));
		assertEquals(1.0, game.getScores()[0]);
		assertEquals(0.0, game.getScores()[1]);
	}

	@Test
	void unFruitPoseHorsZoneResteSurLePlateau() {
		Game game = joue("E", "E", "P", "S", "P");
		assertEquals(PRUNE, game.getBoard().getFruit(4, 2));
		assertNull(game.getTeam(0).getPlayer(0).getCarriedFruit());
		assertEquals(0.0, game.getScores()[0]);
	}

	@Test
	void unFruitLanceEstAttrapeOuTombeDansLaZone() {
		// le meeple 2 en 1:1 attrape la prune lancee vers l'ouest
		Game game = joue("E", "E", "P", "LO");
		assertEquals(PRUNE, game.getTeam(0).getPlayer(2).getCarriedFruit());
		assertEquals(0.0, game.getScores()[0]);

		// la zone degagee, la prune bute sur le mur et tombe en 1:1
		game = joue("E-S-S", "E", "P", "LO");
		assertNull(game.getTeam(0).getPlayer(2).getCarriedFruit());
		assertNull(game.getBoard().getFruit(1, 1));
		assertEquals(1.0, game.getScores()[0]);

		// sans obstacle, la prune lancee de 4:2 vole ses 5 cases et tombe en 9:2
		game = joue("E", "E", "P", "S", "LE");
		assertEquals(PRUNE, game.getBoard().getFruit(9, 2));
	}

	@Test
	void unePiqueBlesseUnMeepleMaisPasLeRoi() {
		// le roi ramasse la pique de 5:3 sans dommage et la lance sur le meeple 1 en 1:2
		Game game = joue("E", "E", "E", "S", "S", "P", "N", "LO");
		assertNull(game.getBoard().getFruit(5, 3));
		assertNull(game.getTeam(0).getPlayer(0).getCarriedFruit());
		// A hit meeple costs 1 point. The king picking up the spike costs nothing.
		assertEquals(-1.0, game.getScores()[0]);

		// le meeple 1 ramasse celle de 2:5 : deux piques comptent 1+2
		for (String coup : new String[] {"X-S", "X-S", "X-S", "X-E", "X-P"}) {
			game.play(0, coup);
		}
		assertEquals(PIQUE, game.getBoard().getFruit(2, 5));
		assertNull(game.getTeam(0).getPlayer(1).getCarriedFruit());
		// A second spike is worth 2, so the score is -1 - 2 = -3.
		assertEquals(-3.0, game.getScores()[0]);
	}

	@Test
	void laPartieFinitApresCentToursParEquipe() {
		Game game = new Game(2);
		// The two teams alternate, so 200 moves make 100 turns each, and the last one ends the
		// game.
		for (int i = 0; i < 199; i++) {
			game.play(game.getCurrentPlayer(), "N");
		}
		assertFalse(game.isFinished());
		game.play(game.getCurrentPlayer(), "N");
		assertTrue(game.isFinished());
	}
}
