// Camera stand-in: each frame is the picture property capture names, else black.
package processing.video;

import processing.core.PApplet;
import processing.core.PImage;

public class Capture extends PImage {

	/**
	 * frameRate is ignored, unlike real Capture.
	 */
	public Capture(PApplet parent, int width, int height, int frameRate) {
		super(width, height);
		this.parent = parent;
	}

	public void read() {
		String name = System.getProperty("capture");
		if (name != null) {
			PImage frame = parent.loadImage(name);
			frame.resize(width, height);
			pixels = frame.pixels;
		}
	}
}
