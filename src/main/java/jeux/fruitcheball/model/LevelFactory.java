package jeux.fruitcheball.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LevelFactory {

	private Game game;

	public LevelFactory(Game game) {
		this.game = game;
	}

	/**
	 * Maps a level number to a board; 0 and any unknown number give the default 13 by 13 layout.
	 * Layouts are mirrored on both axes so the four corners play alike.
	 */
	public final Board create(int laby) {
		switch (laby){
		case 0:
			return createDefault();
		case 1: {// Prise de têtes plus à droite

			    // Walls and fruits are given for the top-left quadrant; fillBlocked and
			    // placeSymmetric mirror them into the other three.
			    Board board = new Board(13, game);
			    fillBlocked(2, 3, 2, 4, board);
			    fillBlocked(4, 2, 5, 2, board);

			    // placer les baies
			    placeSymmetric(1, 5, FruitType.values[0], board);
			    placeSymmetric(5, 1, FruitType.values[0], board);
			    placeSymmetric(5, 4, FruitType.values[0], board);
			    placeSymmetric(4, 5, FruitType.values[0], board);
			    // (6,6) is the centre of a 13 board, so its four mirrors coincide and one fruit is
			    // placed.
			    placeSymmetric(6, 6, FruitType.values[0], board);
			    // 5 mirabelles

			    placeSymmetric(4, 1, FruitType.values[1], board);
			    placeSymmetric(1, 4, FruitType.values[1], board);
			    // 2 prunes

			    placeSymmetric(6, 8, FruitType.values[2], board);
			    placeSymmetric(8, 3, FruitType.values[2], board);
			    placeSymmetric(8, 6, FruitType.values[2], board);
			    // 3 cerises

			    placeSymmetric(5, 6, FruitType.values[3], board);
			    placeSymmetric(6, 5, FruitType.values[3], board);
			    placeSymmetric(3, 6, FruitType.values[3], board);
			    // 3 framboises

			    placeSymmetric(3, 3, FruitType.values[4], board);
			    placeSymmetric(7, 3, FruitType.values[4], board);
			    placeSymmetric(2, 7, FruitType.values[4], board);
			    // 3 piques

			    return board;
			}
		case 2: {
			// Cas de niveau génère aléatoirement à partir d'un niveau standard
			// Mettre le pileup aléatoirement à droite, gauche ou verticalement
			Board board = new Board(13, game);
			// The wall layout is picked at random. Below 0.3 there is one block per quadrant,
			// below 0.7 the left pileup, otherwise its mirror.
			double proba = Math.random(); // [0,1)
			if (proba < 0.3) { // pile verticale
				fillBlocked(3, 3, 3, 3, board);
			} else if (proba < 0.7) { // pile gauche
				fillBlocked(2, 3, 2, 4, board); // prise de têtes
				fillBlocked(4, 2, 5, 2, board);
			} else { // pile droite
				fillBlocked(3, 4, 3, 5, board); // prise de têtes mirroir
				fillBlocked(5, 3, 5, 3, board);
			}
			// placer les baies
			// on va piocher parmi les cases libres le nombre de baies spécifiées
			List<Integer> indices = new ArrayList<Integer>();
			for (int i = 0; i < FruitType.values.length; i++) {
				indices.add(i);
			}
			Collections.shuffle(indices);
			// 0 : mirabelles
			// 1 : prunes
			// 2 : cerises
			// 3 : framboises
			// 4 : erreur d'imitation de baie (oursin)

			for (int compt = 0; compt < FruitType.values.length; compt++) {
				// pour chaque type de baie, 6 tirages de positions, placees symetriquement si la case est libre
				for (int tirage = 0; tirage < 6; tirage++) {
					// tirage d'une position
					int x = (int) (Math.random() * 7.0) + 1;
					int y = (int) (Math.random() * 7.0) + 1;
					// Moves draws out of the 2 by 2 corner holding the start zone: (1,2) becomes
					// (1,3).
					if ((x == 1 || x == 2) && (y < 3)) {
						y = 3;
					} // evite le coin de la zone de depart
					if ((y == 1 || y == 2) && (x < 3)) {
						x = 3;
					}
					// Only the drawn cell is checked. Its mirrors share its wall status because
					// borders and fillBlocked are symmetric.
					if (board.isFree(new Position(x, y))) {
						placeSymmetric(x, y, FruitType.values[indices.get(compt)], board);
					}
				}
			}
			return board;
		}
		case 3: {//   prise de têtes avec juste qq baies (jouer à un nombre de coups limités)

			    Board board = new Board(13, game);
			    fillBlocked(2, 3, 2, 4, board);
			    fillBlocked(4, 2, 5, 2, board);

			    // placer les baies
			    placeSymmetric(1, 5, FruitType.values[0], board);
			    placeSymmetric(5, 1, FruitType.values[0], board);
			    // 2 mirabelles

			    placeSymmetric(4, 1, FruitType.values[1], board);
			    placeSymmetric(1, 4, FruitType.values[1], board);
			    // 2 prunes

			    placeSymmetric(8, 6, FruitType.values[2], board);
			    // 1 cerises

			    placeSymmetric(6, 5, FruitType.values[3], board);
			    // 1 framboises

			    placeSymmetric(3, 3, FruitType.values[4], board);
			    // 1 piques

			    return board;
			}
		// A single mirabelle at (4,4), mirrored to four cells.
		case 4: {
			    Board board = new Board(13, game);
			    fillBlocked(2, 3, 2, 4, board);
			    fillBlocked(4, 2, 5, 2, board);

			    // placer les baies
			    placeSymmetric(4, 4, FruitType.values[0], board);
			    // 1 mirabelles
			    return board;
			}
		// A single spiked fruit at (4,4), mirrored to four cells.
		case 5: {

			    Board board = new Board(13, game);
			    fillBlocked(2, 3, 2, 4, board);
			    fillBlocked(4, 2, 5, 2, board);

			    // placer les erreurs
			    placeSymmetric(4, 4, FruitType.values[4], board);

			    return board;
			}
		case 6: {

			    Board board = new Board(13, game);
			    fillBlocked(2, 3, 2, 4, board);
			    fillBlocked(4, 2, 5, 2, board);

			    // placer les baies
			    placeSymmetric(2, 5, FruitType.values[0], board);
			    placeSymmetric(5, 5, FruitType.values[0], board);
			    // 2 mirabelles

			    placeSymmetric(5, 3, FruitType.values[1], board);
			    // 1 prunes

			    // placer les erreurs
			    placeSymmetric(4, 4, FruitType.values[4], board);
			    placeSymmetric(3, 6, FruitType.values[4], board);
			    placeSymmetric(3, 2, FruitType.values[4], board);
			    placeSymmetric(6, 3, FruitType.values[4], board);

			    return board;
			}
		case 7: {//   juste qq baies, sans obstacles (jouer à un nombre de coups limités)

			    Board board = new Board(13, game);
			    // placer les baies
			    placeSymmetric(1, 5, FruitType.values[0], board);
			    placeSymmetric(5, 1, FruitType.values[0], board);
			    // 2 mirabelles

			    placeSymmetric(4, 1, FruitType.values[1], board);
			    placeSymmetric(1, 4, FruitType.values[1], board);
			    // 2 prunes

			    placeSymmetric(8, 6, FruitType.values[2], board);
			    // 1 cerises

			    placeSymmetric(6, 5, FruitType.values[3], board);
			    // 1 framboises

			    placeSymmetric(3, 3, FruitType.values[4], board);
			    // 1 piques

			    return board;
			}
		case 8: { // - la trinité version junior

			    // On this 9 board, four different fruits are set one per side without mirroring.
			    // The spiked fruit at (4,4) is the centre, so it lands once.
			    Board board = new Board(9, game);

			    // pileup
			    fillBlocked(2, 2, 3, 2, board);
			    fillBlocked(2, 2, 2, 3, board);

			    // placer les baies
			    board.setFruit(4, 1, FruitType.values[3]);
			    board.setFruit(1, 4, FruitType.values[2]);
			    board.setFruit(4, 7, FruitType.values[1]);
			    board.setFruit(7, 4, FruitType.values[0]);

			    // placer les erreurs
			    placeSymmetric(4, 4, FruitType.values[4], board);

			    return board;
			}
		case 9: {// chicane en bas à gauche

			    // On an 18 board x mirrors to 17 - x, so (9,9) also fills (8,8), (8,9) and (9,8),
			    // a square at the centre.
			    Board board = new Board(18, game);
			    fillBlocked(3, 5, 3, 6, board);
			    fillBlocked(5, 3, 6, 3, board);
			    

			    // placer les baies
			    placeSymmetric(1, 5, FruitType.values[0], board);
			    placeSymmetric(7, 7, FruitType.values[0], board);
			    placeSymmetric(5, 4, FruitType.values[0], board);
			    placeSymmetric(4, 5, FruitType.values[0], board);
			    // 4 mirabelles

			    placeSymmetric(5, 1, FruitType.values[1], board);
			    placeSymmetric(8, 6, FruitType.values[1], board);
			    placeSymmetric(3, 8, FruitType.values[1], board);
			    // 3 prunes

			    placeSymmetric(6, 8, FruitType.values[2], board);
			    placeSymmetric(8, 3, FruitType.values[2], board);
			    // 2 cerises

			    placeSymmetric(9, 9, FruitType.values[3], board);
			    placeSymmetric(5, 6, FruitType.values[3], board);
			    placeSymmetric(6, 5, FruitType.values[3], board);
			    // 3 framboises

			    placeSymmetric(3, 3, FruitType.values[4], board);
			    placeSymmetric(6, 6, FruitType.values[4], board);
			    placeSymmetric(7, 2, FruitType.values[4], board);
			    placeSymmetric(2, 7, FruitType.values[4], board);

			    // 4 piques

			    return board;
			}
		case 10: {//   prise de têtes avec juste qq baies 

			    // Rectangular 18 by 10 board: x mirrors to 17 - x and y to 9 - y, so (1,5) also
			    // lands on (1,4).
			    Board board = new Board(18, 10, game);
			    fillBlocked(3, 5, 3, 6, board);
			    fillBlocked(5, 3, 6, 3, board);

			    // placer les baies
			    placeSymmetric(1, 5, FruitType.values[0], board);
			    // 1 mirabelles

			    placeSymmetric(4, 3, FruitType.values[0], board);
			    // 2 mirabelles

			    placeSymmetric(5, 1, FruitType.values[1], board);
			    // 1 prune

			    placeSymmetric(6, 2, FruitType.values[2], board);
			    placeSymmetric(8, 3, FruitType.values[2], board);
			    // 2 cerises

			    placeSymmetric(6, 5, FruitType.values[3], board);
			    // 1 framboises

			    placeSymmetric(7, 2, FruitType.values[4], board);
			    // 1 pic

			    return board;
			}
			default: {
			    return createDefault();
			}
		}

		

	}

	/**
	 * Default level: one wall cell mirrored to four, and fruits placed per quadrant.
	 */
	private Board createDefault() {
		// Creation du board
		Board board = new Board(13, game);

		// placer les blocs
		fillBlocked(3, 3, 3, 3, board);

		// placer les baies
		placeSymmetric(1, 5, FruitType.values[0], board);
		placeSymmetric(4, 4, FruitType.values[0], board);
		// 2 mirabelles

		placeSymmetric(4, 1, FruitType.values[1], board);
		placeSymmetric(1, 4, FruitType.values[1], board);
		placeSymmetric(6, 6, FruitType.values[1], board);
		placeSymmetric(5, 5, FruitType.values[1], board);
		// 4 prunes

		placeSymmetric(6, 8, FruitType.values[2], board);
		placeSymmetric(8, 3, FruitType.values[2], board);
		placeSymmetric(8, 6, FruitType.values[2], board);
		placeSymmetric(5, 1, FruitType.values[2], board);
		// 4 cerises

		placeSymmetric(2, 6, FruitType.values[3], board);
		placeSymmetric(6, 1, FruitType.values[3], board);
		placeSymmetric(2, 3, FruitType.values[3], board);
		// 3 framboises

		placeSymmetric(3, 4, FruitType.values[4], board);
		placeSymmetric(7, 3, FruitType.values[4], board);
		placeSymmetric(2, 7, FruitType.values[4], board);
		placeSymmetric(4, 5, FruitType.values[4], board);
		// 4 piques

		return board;
	}

	/**
	 * Sets (x,y) and its mirrors across both axes, overwriting any fruit there. On a 13 board
	 * (1,5) also fills (11,5), (1,7) and (11,7). On a centre row or column the writes repeat on
	 * the same cell.
	 */
	private static void placeSymmetric(int x, int y, FruitType f, Board b) {
		// place à x,y 4 baies symétriques
		int w = b.getWidth();
		int h = b.getHeight();
		b.setFruit(x, y, f);
		b.setFruit(w - 1 - x, y, f);
		b.setFruit(x, h - 1 - y, f);
		b.setFruit(w - 1 - x, h - 1 - y, f);

	}

	/**
	 * Blocks the inclusive rectangle x1..x2, y1..y2 and its three mirrors. Coordinates off the
	 * board make the array access throw. On 13, (2,3)-(2,4) also blocks column 10 and rows 8 and
	 * 9.
	 */
	private static void fillBlocked(int x1, int y1, int x2, int y2, Board board) {

		int w = board.getWidth();
		int h = board.getHeight();
		// bloque la zone [x1,y1,x2,y2] en haut à gauche
		// et la symétrise
		for (int x = x1; x < x2 + 1; x++) {
			for (int y = y1; y < y2 + 1; y++) {
				board.blocked[x][y] = true;
				board.blocked[w - 1 - x][y] = true;
				board.blocked[x][h - 1 - y] = true;
				board.blocked[w - 1 - x][h - 1 - y] = true;
			}
		}
	}

}
