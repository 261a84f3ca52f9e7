package app.graphics;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public final class ColorPalette {

	// liste des couleurs les plus distinctes.
	private static List colors; 
	static {
		colors = new ArrayList();
		colors.add(Color.green);
		colors.add(Color.magenta);
		colors.add(Color.red);
		colors.add(Color.orange);
	}
	
	// complete la liste avec des couleurs aleatoires si besoin.
	public static Color colorAt(int id) {
		while (ColorPalette.colors.size() < id + 1) {
			float v = (float)Math.random();
			ColorPalette.colors.add(new Color(Color.HSBtoRGB(v, 1, 1)));
		}
		return (Color)ColorPalette.colors.get(id);
	}
}
