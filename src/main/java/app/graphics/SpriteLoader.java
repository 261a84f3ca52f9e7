/*
 * Loads PNG sprites from the classpath on first use and caches them by name in one shared
 * instance, then draws them scaled into a Graphics. Every lookup goes through getImage: first the
 * cache, then the directory given to setDirectory, then a placeholder built lazily. drawTinted
 * caches a recolored copy under a key made of the name and the color.
 */
package app.graphics;

import app.log.Log;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class SpriteLoader {

	private static SpriteLoader instance = null;
	private static Image defaultImage = null;
	
	private Map<String, Image> images;
	private String directory;
	
	// constructeur.
	private SpriteLoader() {
		this.images = new HashMap<String, Image>();
	}
	
	// instance unique.
	public final static SpriteLoader getInstance() {
		if (SpriteLoader.instance == null) {
			SpriteLoader.instance = new SpriteLoader();
		}
		return SpriteLoader.instance;
	}
	
	/**
	 * The cache key is the path without the directory prefix and its slash, cut at the first dot,
	 * so with directory sprites the path sprites/hero.png is stored as hero. A missing resource is
	 * only logged and the caller falls back on its own. A duplicate key or an unreadable image
	 * raises an Error.
	 */
	private void loadImage(String path) {
		InputStream stream = this.getClass().getClassLoader().getResourceAsStream(path);
		if (stream == null) {
			Log.log("image inexistante " + path);
		} else {
			try {
				BufferedImage img = ImageIO.read(stream);
				String filename = path.substring(this.directory.length() + 1);
				filename = filename.split("\\.")[0];
				
				if (this.images.containsKey(filename)) {
					throw new Error("probleme image deja chargee " + filename);
				} else {
					this.images.put(filename, img);
				}
			} catch (IOException e) {
				throw new Error("probleme de chargement de sprite");
			}
		}
	}
	
	public final void setDirectory(String directory) {
		this.directory = directory;
	}
	
	public final void drawSprite(String name,  int left, int top, int size, Graphics g) {
		g.drawImage(this.getImage(name),  left,  top, size, size, null);
	}
	
	public final void drawSpriteSized(String name,  int left, int top, int width, int height, Graphics g) {
		g.drawImage(this.getImage(name),  left,  top, width, height, null);
	}
	
	// la primitive.
	private synchronized Image getImage(String name) {
		Image image = null;
		if (this.images.containsKey(name)) { // si on l'a deja.
			image = this.images.get(name);
		} else if (this.directory != null) { // sinon si il y a un repertoire.
			loadImage(this.directory + "/" + name + ".png");
			
			if (this.images.containsKey(name)) { // si on a reussi a le charger.
				image = this.images.get(name);
			} else { // sinon.
				Log.log("Sprite manquant dans le repertoire >" + name);
				image = SpriteLoader.getDefaultImage();
			}
		} else {
			Log.log("Sprite manquant, pas de repertoire >" + name);
			image = SpriteLoader.getDefaultImage();
		}
		return image;
	}
	
	/**
	 * Only fully opaque pure white pixels, with red, green, blue and alpha all at 255, are
	 * replaced. So 0xFFFFFFFF becomes c.getRGB() and every other pixel is copied unchanged. The
	 * cast holds because both loaded images and the placeholder are BufferedImages.
	 */
	public final synchronized void drawTinted(String name, int left, int top, int size, Graphics g, Color c) {
		String key = name + "_" + c;
		if (this.images.containsKey(key) == false) { // si la teinte n'existe pas encore.
			Log.log("chargement " + key);
			// on change les couleurs.
			BufferedImage source = (BufferedImage)this.getImage(name);
			BufferedImage tinted  = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_4BYTE_ABGR);
			Graphics imgG = tinted.getGraphics();
			imgG.drawImage(source, 0,0, source.getWidth(), source.getHeight(), null);
			imgG.dispose();
			int tintedColor = c.getRGB();
			
			for (int i = 0 ; i < source.getWidth(null) ; i++) {
				for (int j = 0 ; j < source.getHeight(null) ; j++) {
					int clr = source.getRGB(i, j);
					if (((clr>>16)&0xff) == 255 && ((clr>>8)&0xff) == 255 && (clr&0xff) == 255 && (clr>>>24) == 255) {
						tinted.setRGB(i, j, tintedColor);
					}
				}
			}
			// on met bien la nouvelle image de la teinte a la place.
			this.images.put(key, tinted);
		}
		g.drawImage(this.images.get(key), left, top, size, size, null);
	}

	// image par defaut.
	private static Image getDefaultImage() {
		if (SpriteLoader.defaultImage == null) {
			SpriteLoader.createDefaultImage();
		}
		return SpriteLoader.defaultImage;
	}

	// creer image par defaut.
	private static void createDefaultImage() {
		Log.log("creation image default");
		BufferedImage i = new BufferedImage(100, 100, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g = (Graphics2D)i.getGraphics();
		g.setColor(Color.black);
		g.setStroke(new BasicStroke(10.0f));
		g.drawLine(0, 100, 100, 0);
		g.drawLine(0, 0, 100, 100);
		g.drawOval(25, 25, 50, 50);
		g.dispose();
		
		SpriteLoader.defaultImage = i;
	}
}
