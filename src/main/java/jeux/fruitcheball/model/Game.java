package jeux.fruitcheball.model;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import app.config.Options;
import app.game.BaseGame;
import jeux.fruitcheball.view.GamePanel;

public final class Game extends BaseGame {

	/**
	 * Each applyMove counts one turn. The game ends after pointsPerTeam times the player count
	 * turns, so 400 with four teams.
	 */
	public static int pointsPerTeam = 100;
	List<Team> teams;
	Board board;
	public int turns = 0;

	/**
	 * Initilize the game.
	 */

	public Game(int nPlayers) {
		super(nPlayers);

		// Creation du board
		LevelFactory factory = new LevelFactory(this);
		// The level number comes from the "laby" option; unknown numbers fall back to the default
		// level.
		this.board = factory.create(Options.getInstance().getValue("laby"));

		// Positionnement des joueurs à partir de leur zone de depart
		this.teams = new ArrayList<Team>();
		// One team per player. Each needs a start zone, so with more than 4 players getSpawn
		// throws.
		for (int i = 0; i < nPlayers; i++) {
			Team t = new Team(i);
			this.teams.add(t);
		}

		for (int i = 0; i < nPlayers; i++) {
			Team t = this.teams.get(i);
			for (int playerNum = 0; playerNum < 3; playerNum++) {
				Meeple player = t.getPlayer(playerNum);
				Position p = this.board.getSpawn(i, playerNum);
				// A new Position is built so the meeple does not hold the board's spawn object.
				player.position = new Position(p);
			}
		}
	}

	/**
	 * Retourne la vue a utiliser avec ce jeu.
	 */

	@Override
	public final JComponent getView() {
		GamePanel view = new GamePanel(this);
		addObserver(view);
		return view;
	}

	/**
	 * Partie commune du descriptif du jeu, a fournir a chaque joueur.
	 */

	@Override
	public final String getPlayerInfo(int playerNum) {
		// Layout: player number, player count, board encoding, then one description per team, each
		// followed by a separator. The final substring drops the last separator.
		String info = "" + playerNum + Separator.SEPARATOR;
		info += this.getPlayerCount() + Separator.SEPARATOR;
		info += this.board.encode() + Separator.SEPARATOR;

		for(int i = 0; i < this.getPlayerCount(); i++){
			PositionSet positions = board.getGoals()[i];
			info += this.teams.get(i).describe(positions)+ Separator.SEPARATOR;
		}
		return info.substring(0,info.length()-1);
	}

	/**
	 * Indique si on a fini de jouer ou non.
	 */

	@Override
	public final boolean isFinished() {
		if (this.turns >= Game.pointsPerTeam * this.getPlayerCount()) {
			return true;
		} else {
			return false;
		}
	}

	/** Retourne un tableau ou le score de chaque joueur est stocke, dans l'ordre des joueurs (premier joueur, second
	 * joueur, ...)
	 * @return the scores of the players
	 */
	@Override
	public final double[] getScores() {
		double[] scores = new double[this.getPlayerCount()];
		for (int i = 0; i < this.getPlayerCount(); i++) {
			Team t = this.getTeam(i);
			scores[i] = t.getScore().totalScore();
		}

		return scores;
	}

	/**
	 * Effectue le mouvement d'une equipe : recoit une liste des mouvements de chaque joueur, et applique ceux-ci sur le
	 * terrain.
	 */

	@Override
	protected final void applyMove(int playerNum, String moveDescription) {
		// All three overlays are cleared before any move is applied.
		Team team = this.teams.get(playerNum);

		// Ménage du tableau.
		for (int i = 0; i < 3; i++) {
			team.getPlayer(i).clearOverlay(null);
		}

		// A null move becomes the empty string. split then yields one empty entry, which is passed
		// to meeple 0.
		if (moveDescription == null){
			moveDescription = "";
		}

		// Récupération des differens mouvements
		String[] moves = moveDescription.toUpperCase().split("-");

		for (int i = 0; i < moves.length; i++) {
			if (i < 3) {
				Meeple meeple = team.getPlayer(i);
				meeple.move(moves[i], this);
			}
		}

		// Every call counts as one turn, whatever the moves were.
		this.turns++;
	}

	/**
	 * Cherche le joueur present a une position dans l'espace de jeu.
	 */

	public final Meeple findPlayerAt(Position p) {
		// Returns the first meeple on p, searching team by team, or null when the cell holds none.
		for (int i = 0; i < this.teams.size(); i++) {
			Team t = this.teams.get(i);
			for (int j = 0; j < 3; j++) {
				Meeple player = t.getPlayer(j);
				if (player.position.equals(p)) {
					return player;
				}
			}
		}
		return null;
	}

	/**
	 * Returnes the board's instance of this game
	 */

	public final Board getBoard() {
		return this.board;
	}

	/**
	 * Returns the Team of the given team number.
	 */

	public final Team getTeam(int teamNum) {
		return this.teams.get(teamNum);
	}
}
