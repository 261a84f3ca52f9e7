/*
 * A team member on the board that stores its cell, team index, kind (number 0 is the king) and
 * carried fruit, and applies one action code per call to move. The move, throw and pick-up
 * branches read and change the shared Game board and other meeples. Each call resets the overlay,
 * leaving a Line or DashedLine for GamePanel to paint. When a fruit must land on a cell that
 * already holds one, dropFruit walks randomly to a free cell with no fruit. toKey encodes the
 * meeple's state as text.
 */
package jeux.fruitcheball.model;

public final class Meeple
{
	private static int KIND_KING = 0;

	public static int KIND_MEEPLE = 1;

	/**
	 * The constructor leaves this null, so it must be set from outside before move or toKey is
	 * called.
	 */
	Position position;

	private int player;
	private int kind;
	private int number;

	private Drawable overlay;

	private FruitType carriedFruit;

	public Meeple(final int player, final int number)
	{
		this.number = number;
		this.player = player;
		this.carriedFruit = null;
		// Number 0 is the team's king; any other number is an ordinary meeple, the only kind hurt
		// by spiked fruit.
		if (number == 0)
		{
			this.kind = KIND_KING;
		}
		else
		{
			this.kind = KIND_MEEPLE;
		}

	}

	public final void move(final String direction, final Game game)
	{
		// Cleared first so that an unmatched code, or a throw with nothing carried, leaves no
		// overlay.
		overlay = null;
		switch (direction)
		{
			case "N":
			case "S":
			case "E":
			case "O":
				// deplacement
				Position oldPosition = position;
				Position directionPos = Position.fromDirection(direction);
				Position newPosition = position.plus(directionPos);
				// The target must be a free cell with no meeple on it; otherwise position stays
				// the same and the Line runs from the old cell to itself.
				if (game.board.isFree(newPosition) && game.findPlayerAt(newPosition) == null)
				{
					position = newPosition;
				}
				overlay = new Line(oldPosition, position);
				break;
			case "LN":
			case "LS":
			case "LE":
			case "LO":
				// lancer de fruit portee par defaut a 5 cases
				// s'il n'y a pas de fruit a porter, pas d'action
				if (carriedFruit != null)
				{
					// on lance
					FruitType fruit = carriedFruit;
					carriedFruit = null;
					// l counts the cell being examined; each free, empty cell adds one, so after
					// five such steps l reaches 6 and the fruit stops five cells away.
					int l = 1;
					// The second character of the code, such as E in LE, gives the flight
					// direction.
					String sDirection = "" + direction.charAt(1);
					Position dPos = Position.fromDirection(sDirection);
					Position currentPos = new Position(position);
					boolean finished = false;
					Meeple player = null;
					Board board = game.board;
					while (!finished)
					{
						currentPos = currentPos.plus(dPos);

						// A wall stops the flight with currentPos on the wall cell; the no-target
						// branch steps it back.
						if (board.isFree(currentPos) == false)
						{
							finished = true;
						}
						else if (game.findPlayerAt(currentPos) != null)
						{
							player = game.findPlayerAt(currentPos);
							finished = true;
						}
						else
						{
							l++;
							if (l > 5)
							{
								finished = true;
							}
						}
					}
					if (player != null)
					{
						// on effectue l'action correspondante
						if (fruit.spiked && player.kind == KIND_MEEPLE)
						{
							// croque
							game.getTeam(player.player).getScore().addFruit(fruit);
							FruitType fruitToDrop = player.carriedFruit;
							player.carriedFruit = null;
							if (board.getFruit(player.position.x, player.position.y) == null)
							{
								board.placeFruit(player.position.x, player.position.y, fruitToDrop);
							}
							else
							{
								player.dropFruit(fruitToDrop, player.position, board);
							}
						}
						else
						{
							// si le joueur n'a pas de fruit, il le saisit,
							// sinon le fruit se pose
							// sur la case de sa cible
							if (player.carriedFruit == null)
							{
								player.carriedFruit = fruit;
								overlay = new DashedLine(position, player.position);
							}
							else
							{
								// currentPos equals the target's cell here, because the loop
								// stopped on it.
								if (board.getFruit(currentPos.x, currentPos.y) == null)
								{
									board.placeFruit(currentPos.x, currentPos.y, fruit);
									overlay = new DashedLine(position, currentPos);
								}
								else
								{
									dropFruit(fruit, currentPos, board);
								}
							}
						}

					}
					else
					{
						// pas de joueur, le fruit retombe sur la case precedente s'il a bute sur un mur
						if (board.isFree(currentPos) == false)
						{
							// Step back one cell: flying east (1,0) into a wall at (6,2) lands the
							// fruit on (5,2).
							currentPos = currentPos.plus(new Position(-dPos.x, -dPos.y));
						}
						if (board.getFruit(currentPos.x, currentPos.y) == null)
						{
							board.placeFruit(currentPos.x, currentPos.y, fruit);
							overlay = new DashedLine(position, currentPos);
						}
						else
						{
							dropFruit(fruit, currentPos, board);
						}
					}
				}
				break;
			case "P":
				// on ramasse le fruit de la case
				Board b = game.board;
				FruitType fruitAtPos = b.getFruit(position.x, position.y);
				// An ordinary meeple on a spiked fruit only adds it to its team's score, and the
				// fruit stays on the cell. Otherwise the carried fruit (possibly none) goes onto
				// the cell and the cell's fruit (possibly none) is taken, so the two swap.
				if (fruitAtPos != null && fruitAtPos.spiked == true && kind == KIND_MEEPLE)
				{
					// ouille ! on saigne
					game.getTeam(this.player).getScore().addFruit(fruitAtPos);
				}
				else
				{
					b.placeFruit(position.x, position.y, carriedFruit);
					carriedFruit = fruitAtPos;

				}
				break;
		}
	}

	/**
	 * Random walk from currentPos: each pass picks one of four directions, moves only if that
	 * neighbour is free, and places the fruit on the first cell reached that has no fruit. Moves
	 * accumulate, so the fruit can end several cells away, and the loop ends only when such a cell
	 * is found.
	 */
	private void dropFruit(final FruitType fruit, Position currentPos, Board board)
	{
		// cherche au hasard une case vide dans 4
		// directions adjacentes
		boolean done = false;
		while (!done)
		{
			String[] directions =
			{
					"N", "E", "O", "S"
			};
			String direction = directions[(int) (Math.random() * directions.length)];
			Position temp = currentPos.plus(Position.fromDirection(direction));
			if (board.isFree(temp))
			{
				currentPos = temp;
			}
			else
			{
				continue;
			}
			if (board.getFruit(currentPos.x, currentPos.y) == null)
			{
				board.placeFruit(currentPos.x, currentPos.y, fruit);
				overlay = new DashedLine(position, currentPos);
				done = true;
			}
		}
	}

	public final Position getPosition()
	{
		return position;
	}

	public final FruitType getCarriedFruit()
	{
		return carriedFruit;
	}

	public final int getPlayer()
	{
		return player;
	}

	public final int getNumber()
	{
		return number;
	}

	public final Drawable getOverlay()
	{
		return overlay;
	}

	public final void clearOverlay(final Drawable overlay)
	{
		this.overlay = null;
	}

	/**
	 * Example: meeple 2 at (3,4) carrying nothing gives P2:3:4:x; a carried fruit's ordinal
	 * replaces the x.
	 */
	public final String toKey()
	{
		String result = "P" + number;
		result += ":" + this.position.x + ":" + this.position.y + ":";
		if (this.carriedFruit == null)
		{
			result += "x";
		}
		else
		{
			result += this.carriedFruit.ordinal;
		}
		return result;
	}

	public final int getKind()
	{
		return kind;
	}

}
