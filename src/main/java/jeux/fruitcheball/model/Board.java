package jeux.fruitcheball.model;

public final class Board {

	boolean[][] blocked;

	private Game game;
	private FruitType[][] fruits;
	private Position[][] spawns;
	private PositionSet[] goals;

	/**
	 * Square board of side dim, at least 5, with blocked borders. Four start zones sit one cell in
	 * from the corners. On a 13 board they are (1,1), (11,11), (1,11) and (11,1).
	 */
	public Board(int dim, Game game) {
		this.game = game;
		if (dim < 5) {
			dim = 5;
		} // dimension mini terrain

		// Initialisation
		this.blocked = new boolean[dim][dim];
		this.fruits = new FruitType[dim][dim];

		// bordures
		this.initBorders();

		// Positionnement des zones de départ
		Position p0 = new Position(1, 1);
		Position p1 = new Position(dim - 2, dim - 2);
		Position p2 = new Position(1, dim - 2);
		Position p3 = new Position(dim - 2, 1);

		Position[] teamZoneDepart = {p0, p1, p2, p3};

		// Positionnement des joueurs à leur zone de depart exacte
		this.spawns = new Position[4][3];

		for (int i = 0; i < 4; i++) {

			Position zoneDepart = teamZoneDepart[i];

			// Direction vers le centre, en x
			int dirX = -1;
			if (zoneDepart.x < dim / 2) {
				dirX = 1;
			}

			// Direction vers le centre, en y
			int dirY = -1;
			if (zoneDepart.y < dim / 2) {
				dirY = 1;
			}

			// Slot 2 is the corner cell; slots 0 and 1 step one cell toward the centre along x and
			// along y. Team 0 at (1,1) gets (2,1), (1,2) and (1,1).
			this.spawns[i][2] = new Position(zoneDepart.x, zoneDepart.y);
			this.spawns[i][0] = new Position(zoneDepart.x + dirX, zoneDepart.y);
			this.spawns[i][1] = new Position(zoneDepart.x, zoneDepart.y + dirY);

		}

		this.goals = new PositionSet[4];

		// init goals
		for (int k = 0; k < 4; k++) {
			// La zone de départ d'une équipe regroupe les positions initiales de ses joueurs
			PositionSet posOfGoalK = new PositionSet(k);

			// A team's goal zone is exactly its three spawn cells, so a fruit dropped on a spawn
			// cell scores.
			for (Position p : this.spawns[k]) {
				posOfGoalK.add(p);
			}

			this.goals[k] = posOfGoalK;
		}

	}

	/**
	 * Plateau de taille fixe 18*10.
	 */

	public Board(int nbplayers, int nbFruits, Game game) { // surcharge constructeur
		this.game = game;
		this.blocked = new boolean[18][10];
		this.fruits = new FruitType[18][10];

		// bordures pleines
		this.initBorders();

		// Positionnement des zones de départ aux quatre coins
		Position p0 = new Position(1, 1);
		Position p1 = new Position(16, 8);
		Position p2 = new Position(1, 8);
		Position p3 = new Position(16, 1);


		Position[] teamZoneDepart = {p0, p1, p2, p3};

		// Positionnement des joueurs à leur zone de depart exacte 
		this.spawns = new Position[4][3];

		for (int i = 0; i < 4; i++) {


			Position zoneDepart = teamZoneDepart[i];

			// Here slot 0 is the corner and slots 1 and 2 step toward the centre. Team 1 at (16,8)
			// gets (16,8), (15,8) and (16,7).
			this.spawns[i][0] = new Position(zoneDepart.x, zoneDepart.y);
			
			int dirX=-1;
			
			int dirYInverse=1;
			
			if (zoneDepart.x<9) dirX=1;
			
			this.spawns[i][1] = new Position(zoneDepart.x + dirX, zoneDepart.y);
			
			if (zoneDepart.y<5) dirYInverse=-1;
			
			this.spawns[i][2] = new Position(zoneDepart.x, zoneDepart.y - dirYInverse);

		}

		this.goals = new PositionSet[4];

		// init goals
		for (int k = 0; k < 4; k++) {
			// La zone de départ d'une équipe regroupe les positions initiales de ses joueurs
			PositionSet posOfGoalK = new PositionSet(k);

			for (Position p : this.spawns[k]) {
				posOfGoalK.add(p);
			}

			this.goals[k] = posOfGoalK;
		}

	}

	/**
	 * Initializes the borders.
	 */

	private void initBorders() {

		// Width and height are read from the blocked array, so it must be allocated first.
		// Blocking every edge cell makes isFree false on the rim.
		int dimx = this.getWidth();
		int dimy = this.getHeight();

		// Setting top and bottom
		for (int x = 0; x < dimx; x++) {
			this.blocked[x][dimy - 1] = true;
			this.blocked[x][0] = true;
		}

		// Setting left and right
		for (int y = 0; y < dimy; y++) {
			this.blocked[0][y] = true;
			this.blocked[dimx - 1][y] = true;
		}
	}

	/**
	 * Returns the board's width.
	 */

	public final int getWidth() {
		// blocked is indexed [x][y], so the outer length is the width and the inner length is the
		// height.
		return this.blocked.length;
	}

	/**
	 * Returns the board's height.
	 */

	public final int getHeight() {
		return this.blocked[0].length;
	}

	/**
	 * Returnes a player's spawning position.
	 */

	public final Position getSpawn(int team, int player) {
		// There are only 4 teams of 3 players. Out-of-range indices throw Error, not an exception.
		if ((team < 0) || (team >= 4)) {
			throw new Error("probleme de num d'equipes ");
		}
		if ((player < 0) || (player >= 3)) {
			throw new Error("probleme de num de joueurs ");
		}

		return this.spawns[team][player];
	}

	/**
	 * Encodes the whole terrain to be sent to the players: "width:height," followed by one line per row, where X is a
	 * block, a digit is a fruit type and . is a free cell.
	 */
	public final String encode() {
		// A 5 by 5 board with no fruit encodes as 5:5,XXXXX,X...X,X...X,X...X,XXXXX. Rows run top
		// to bottom and cells left to right.
		String enc = "";
		enc += this.blocked.length;
		enc += ":";
		enc += this.blocked[0].length;
		enc += ",";

		for (int y = 0; y < this.blocked[0].length; y++) {

			String row = "";

			for (int x = 0; x < this.blocked.length; x++) {

				if (this.blocked[x][y]) {
					row += "X"; // bloc
				} else if (this.fruits[x][y] != null) {
					// A fruit is written as its ordinal, one character while ordinals stay below
					// 10.
					row += this.fruits[x][y].ordinal; // baie
				} else {
					row += "."; // bloc libre
				}

			}

			row += ",";

			enc += row;

		}

		// Drops the comma after the last row.
		return enc.substring(0, enc.length() - 1);
	}

	/**
	 * Checks if a position is free (no block at this position).
	 */

	public final boolean isFree(Position p) { // vérifie si position pas bloquée

		// Off-board positions count as not free, so callers need no separate bounds check.
		boolean horsTerrain = (p.x < 0 || p.y < 0 || p.x >= this.blocked.length || p.y >= this.blocked[0].length);

		if (horsTerrain) {
			return false;
		}

		if (!this.blocked[p.x][p.y]) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Getter des zones de départ
	 * @return les positions pour les meeples
	 */
	public final PositionSet[] getGoals() {
		return this.goals;
	}

	/**
	 * Updates the board at position x,y with the given fruit.
	 */

	public final void placeFruit(int x, int y, FruitType f) {

		// A fruit dropped on any goal zone scores for that zone's team, and the cell is left
		// empty. A zone with no team in play takes the fruit without scoring. A null fruit just
		// clears the cell.
		if (f != null) { // une baie deposee dans une zone de depart est comptee pour l'equipe et retiree

			Position p = new Position(x, y);
			for (int i = 0; i < this.goals.length; i++) {
				PositionSet ps = this.goals[i];
				if (ps.positions.contains(p)) {
					int numTeam = ps.index;
					if (numTeam < this.game.teams.size()) {
						Team team = this.game.teams.get(numTeam);
						team.getScore().addFruit(f);
					}
					f = null;
				}
			}
		}
		this.fruits[x][y] = f;
	}

	/**
	 * Returns the fruit at x,y.
	 */

	public final FruitType getFruit(int x, int y) {
		return this.fruits[x][y];
	}

	/**
	 * Sets the fruit at x,y.
	 */

	public final void setFruit(int x, int y, FruitType f) {
		// Writes the cell directly, skipping the goal-zone scoring done by placeFruit.
		this.fruits[x][y] = f;
	}

}
