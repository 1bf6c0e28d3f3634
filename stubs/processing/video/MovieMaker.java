// Replacement for QuickTime's MovieMaker: a Motion JPEG stream of the sketch's pixels.
package processing.video;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.PrintStream;
import javax.imageio.ImageIO;
import processing.core.PApplet;
import processing.core.PImage;

public class MovieMaker {

	PrintStream output;
	PImage frame;

	/**
	 * Unlike Processing's QuickTime MovieMaker, this ignores rate, codec and quality.
	 */
	public MovieMaker(PApplet parent, int width, int height, String filename, int rate, int codec, int quality) {
		output = new PrintStream(parent.createOutput(filename));
		frame = new PImage(width, height, parent.pixels, false, parent);
	}

	public void addFrame() {
		try {
			ImageIO.write((BufferedImage) frame.getNative(), "jpeg", output);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void finish() {
		output.close();
	}
}
