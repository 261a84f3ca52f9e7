/*
 * Builds a four-team Game for each -laby value from 0 to 10. For each, it checks the board size,
 * that the outer border has no free cell, and that each team's three players start on free cells
 * inside that team's goal. Numbers outside the range are compared with level 0 through the encoded
 * board.
 */
package jeux.fruitcheball.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import app.config.Options;
import app.config.OptionsParser;
import jeux.fruitcheball.control.FruitcheballModule;

/**
 * Chaque niveau choisi par -laby construit son plateau.
 */
class LevelFactoryTest {

	private static Game partie(int laby) {
		// The option must be set before the Game is built, because the constructor builds the
		// board for the chosen level.
		new OptionsParser(Options.getInstance()).parse(new String[] {"-laby=" + laby});
		return new Game(4);
	}

	@Test
	void chaqueNiveauConstruitSonPlateau() {
		// Runs before any parse, so -laby is a known option; the parser throws on unknown names.
		new FruitcheballModule().prepare();
		int[] largeurs = {13, 13, 13, 13, 13, 13, 13, 13, 9, 18, 18};
		for (int laby = 0; laby <= 10; laby++) {
			Game game = partie(laby);
			Board board = game.getBoard();
			String cas = "laby " + laby;
			assertEquals(largeurs[laby], board.getWidth(), cas);
			// Height equals width except on level 10, whose board is 18 wide and 10 high.
			assertEquals(laby == 10 ? 10 : largeurs[laby], board.getHeight(), cas);
			for (int x = 0; x < board.getWidth(); x++) {
				assertFalse(board.isFree(new Position(x, 0)) || board.isFree(new Position(x, board.getHeight() - 1)), cas);
			}
			for (int y = 0; y < board.getHeight(); y++) {
				assertFalse(board.isFree(new Position(0, y)) || board.isFree(new Position(board.getWidth() - 1, y)), cas);
			}
			for (int equipe = 0; equipe < 4; equipe++) {
				for (int m = 0; m < 3; m++) {
					Position p = game.getTeam(equipe).getPlayer(m).getPosition();
					assertTrue(board.isFree(p), cas);
					assertTrue(board.getGoals()[equipe].getPositions().contains(p), cas);
				}
			}
		}
		// un numero inconnu retombe sur le niveau 0
		assertEquals(partie(0).getBoard().encode(), partie(11).getBoard().encode());
		assertEquals(partie(0).getBoard().encode(), partie(-1).getBoard().encode());
	}
}
