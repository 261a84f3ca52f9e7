/*
 * Holds one team: three meeples numbered 0 to 2 created with the team id, a shared score, and a
 * text description sent to players.
 */
package jeux.fruitcheball.model;

import java.util.ArrayList;
import java.util.List;

public final class Team {

	private List<Meeple> players;
	private int teamId;
	private Score score;

	public Team(int i) {
		this.teamId = i;
		this.score = new Score();
		this.players = new ArrayList<Meeple>();
		for (int j = 0; j < 3; j++) {
			Meeple p = new Meeple(this.teamId, j);
			this.players.add(p);
		}
	}

	public final Meeple getPlayer(int i) {
		return this.players.get(i);
	}

	public final Score getScore() {
		return this.score;
	}

	/**
	 * Builds "Equipe<id>,P," then each meeple's key plus a comma, then "Z,", the given goal set's
	 * description, a comma and the score's description.
	 */
	public final String describe(PositionSet positions) {

		String res = "Equipe" + this.teamId;
		res += ",";
		res += "P,"; // posjoueur1,posjoueur2,posjoueur3,
		for (int i = 0; i < this.players.size(); i++) {
			Meeple meeple = this.players.get(i);
			res += meeple.toKey();
			res += ",";
		}
		res += "Z,";
		res += positions.describe();
		res += ",";
		res += this.score.describe();

		return res;
	}

}
