// Replacement for QuickTime's MovieMaker: a Motion JPEG stream of the sketch's pixels.
package processing.video;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.PrintStream;
import javax.imageio.ImageIO;
import processing.core.PApplet;

public class MovieMaker {

	PApplet parent;
	PrintStream output;
	BufferedImage frame;

	public MovieMaker(PApplet parent, int width, int height, String filename, int rate, int codec, int quality) {
		this.parent = parent;
		output = new PrintStream(parent.createOutput(filename));
		frame = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	}

	public void addFrame() {
		if (!output.checkError())
			try {
				frame.setRGB(0, 0, frame.getWidth(), frame.getHeight(), parent.pixels, 0, frame.getWidth());
				ImageIO.write(frame, "jpeg", output);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
	}

	public void finish() {
		output.close();
	}
}
