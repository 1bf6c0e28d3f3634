/*
 * Drives one running brighterthanHELLYUP sketch from JUnit: the sketch is started once, then key
 * and mouse events are posted to it and its fields, pixels and saved files are checked. A fixed
 * sleep follows each event, and all tests share the static sketch, so state one test leaves stays
 * for the next.
 */
import static org.junit.Assert.*;
import static processing.event.KeyEvent.*;

import java.io.File;
import org.junit.*;
import processing.core.*;
import processing.event.*;

public class brighterthanHELLYUPTest {

	static brighterthanHELLYUP sketch = new brighterthanHELLYUP();

	@BeforeClass
	public static void start() throws Exception {
		// When this property is set, Capture.read loads each camera frame from frame.png.
		System.setProperty("capture", new File("frame.png").getAbsolutePath());
		PApplet.runSketch(new String[] {"--sketch-path=" + new File("target").getAbsolutePath(), "brighterthanHELLYUP"}, sketch);
		// Fixed wait for the sketch window to open and draw before any test runs.
		Thread.sleep(3000);
	}

	static void key(int action, char key) throws Exception {
		sketch.postEvent(new KeyEvent(null, 0, action, 0, key, 0));
		Thread.sleep(500);
	}

	static boolean saved(String end) {
		// Saved files are looked for in the sketch folder named by month, day and year joined as
		// digits with no separators.
		for (File file : new File(sketch.sketchPath("" + sketch.month() + sketch.day() + sketch.year())).listFiles())
			if (file.getName().endsWith(end) && file.length() > 0)
				return true;
		return false;
	}

	@Test
	public void paintWithLight() throws Exception {
		key(TYPE, 's');
		key(TYPE, 'r');
		assertEquals(sketch.color(0), sketch.pixels[0]);
		key(TYPE, 's');
		key(TYPE, '3');
		key(TYPE, 'l');
		assertEquals(1, sketch.aperture);
		assertEquals(-1, sketch.pixels[0]);
		key(RELEASE, 'l');
		assertEquals(16, sketch.aperture);
	}

	@Test
	public void clickSavesPicture() throws Exception {
		sketch.postEvent(new MouseEvent(null, 0, MouseEvent.PRESS, 0, 1, 1, PApplet.LEFT, 1));
		Thread.sleep(500);
		assertTrue(saved("picNumber0.tif"));
	}

	@Test
	public void recordMovie() throws Exception {
		key(TYPE, 'v');
		key(RELEASE, ' ');
		assertNull(sketch.myMovie);
		assertTrue(saved("movieNumber0"));
	}
}
