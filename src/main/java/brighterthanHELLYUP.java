/*
 * Builds a long-exposure image from webcam frames. Each draw adds every camera channel, divided by
 * aperture, onto the sketch's own pixels, so the picture keeps brightening until it is cleared.
 * Keys set the aperture, clear the buffer, freeze accumulation, and start, pause or finish movie
 * recording. A mouse click saves a still image.
 */
import processing.core.PApplet;
import processing.video.Capture;
import processing.video.MovieMaker;

public class brighterthanHELLYUP extends PApplet {

	Capture video;
	/**
	 * aperture divides each camera channel before it is added, so a larger value builds brightness
	 * more slowly. bckupAp holds the aperture to restore when 'l' is released.
	 */
	int picNum = 0, movieNum = 0, aperture = 200, bckupAp = 1;
	MovieMaker myMovie;
	boolean recording = false;
	boolean stopUpdate = false;
  
  public void settings() {
      size(640,480,P3D);
    }
  
  public void setup() {
      frameRate(25);
      video = new Capture(this, width, height, 25); 
      video.read();
      loadPixels();
        
	    for(int i = 0; i < width*height; i++)
		   pixels[i] = color(0);
       
      noStroke();
    }
  
  public void mousePressed() {
      // Files go in a folder named from month, day and year joined without separators.
      save("./" + month() + day() + year() + "/at" + hour() + minute() + "picNumber" + picNum++ + ".tif");
	  }
  
  public void keyTyped() {
	    if(key == 'v')
		  {
		      if(myMovie != null)
		        myMovie.finish();
		      // codec 'jpeg' (0x6A706567), quality 1024
		      myMovie = new MovieMaker(this, width, height, "./" + month() + day() + year() + "/at" + hour() + minute() 
		                + "movieNumber" + movieNum++ , 25, 1785750887, 1024 );
		      recording = true;
		  }
	    if(key == 'l')
	    {
	      // Holding 'l' adds full camera brightness on every frame.
	      bckupAp = aperture;
	      aperture = 1;
	    }
	    if(key == 'p')
	    	recording=!recording;
	    if(key == 'r')
	    	for(int i = 0; i < width*height; i++)
		   	      pixels[i] = color(0);
	    if(key == 's')
	    	stopUpdate=!stopUpdate;
	    if(key > '0' && key < '9')
	    {
	      // Squares the digit plus one, so '1' (49) gives 4 and '8' gives 81.
	      aperture = (key-47)*(key-47);
	    }
	  }

	  public void keyReleased() {	    
	    // Clearing myMovie lets the next 'v' start a new file.
	    if(key == ' ' && myMovie != null)
	    {
	      myMovie.finish();
	      myMovie = null;
	    }
	    if(key == 'l')
	      aperture = bckupAp;
	  }
	  
  public void draw()
  {
    int cameraPixel;
    int current_val;
    video.read();  
    video.loadPixels();
    if(!stopUpdate)
    {
	    if(recording && myMovie != null)
	      myMovie.addFrame();
	    // accumulate the scaled-down camera frame onto the existing pixels
	    int k = 0;
	    // Indexing pixels with the camera's k assumes the capture is the same size as the sketch.
	    for(int y = 0; y < video.height; y++)
		{
	      for(int x = 0; x < video.width; x++)
	      {
	        cameraPixel = video.pixels[k];
	        current_val = pixels[k];
	        // red() returns a float, so with aperture 200 a full 255 channel adds 1.275 per frame.
	        pixels[k] = color(red(current_val) + red(cameraPixel)/aperture, 
	                          green(current_val) + green(cameraPixel)/aperture,
	                          blue(current_val) + blue(cameraPixel)/aperture);
	        k++;
	      }
		}
    }
    updatePixels();
  }

  public void dispose() {
      if(myMovie != null)
        myMovie.finish();
      super.dispose();
    }

  public static void main(String[] args) {
      PApplet.main(new String[] { "brighterthanHELLYUP" });
  }
  
}
