package app.graphics;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public final class ColorPalette {

	// liste des couleurs les plus distinctes.
	private static List<Color> colors; 
	static {
		colors = new ArrayList<Color>();
		colors.add(Color.green);
		colors.add(Color.magenta);
		colors.add(Color.red);
		colors.add(Color.orange);
	}
	
	// complete la liste avec des couleurs aleatoires si besoin.
	public static Color colorAt(int id) {
		// Grows the list up to index id. Random hues are kept, so an id keeps its color for the
		// whole run.
		while (ColorPalette.colors.size() < id + 1) {
			float v = (float)Math.random();
			ColorPalette.colors.add(new Color(Color.HSBtoRGB(v, 1, 1)));
		}
		return ColorPalette.colors.get(id);
	}
}
