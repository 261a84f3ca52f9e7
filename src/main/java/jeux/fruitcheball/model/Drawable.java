package jeux.fruitcheball.model;

import java.awt.Graphics2D;

/**
 * Objets qui doivent pouvoir être dessinés (pour l'interface textuelle ou graphique).
 */

public interface Drawable {

	/**
	 * Affiche l'objet, selon le contexte graphique donne (adapte la taille a la grille).
	 */

	void paint(Graphics2D g, int size);

}
