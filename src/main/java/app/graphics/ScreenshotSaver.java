/*
 * Saves a Swing component as a numbered PNG file each time an observed object notifies it. The
 * constructor creates the target directory.
 */
package app.graphics;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Observable;
import java.util.Observer;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

public final class ScreenshotSaver implements Observer {
	
	private String directory;
	private JComponent component;
	private int frameCount;
	
	public ScreenshotSaver(String directoryName, JComponent component) {
		File file = new File(directoryName);
		file.mkdirs();
		this.frameCount = 0;
		this.directory = directoryName + File.separator;
		this.component = component;
	}

	/**
	 * Each update renders the component, writes the next file and advances the counter. The
	 * component needs a nonzero width and height, since BufferedImage rejects zero sizes. The
	 * counter advances even when the write fails.
	 */
	@Override
	public final void update(Observable o, Object arg) {
		// on construit l'image a partir du composant.
		BufferedImage img = new BufferedImage(this.component.getWidth(),
									          this.component.getHeight(),
									          BufferedImage.TYPE_4BYTE_ABGR);
		Graphics g = img.getGraphics();
		this.component.printAll(g);
		g.dispose();
		
		// on enregistre.
		DecimalFormat format = new DecimalFormat("000");
		// Frame numbers are padded to three digits, so frame 7 becomes 007_.png, and from 1000 on
		// the name grows to four digits.
		String filename = this.directory +
						      format.format(this.frameCount) +
						  "_.png";
		File outputFile = new File(filename);
		try {
			ImageIO.write(img, "png", outputFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.frameCount++;
	}
}
