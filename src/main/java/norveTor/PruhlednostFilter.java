/*
 * Image filter that keeps a pixel's alpha only where the image captured at construction holds
 * exactly the colour m at that position; every other pixel becomes fully transparent while keeping
 * its RGB.
 */
package norveTor;

import java.awt.Image;
import java.awt.image.PixelGrabber;
import java.awt.image.RGBImageFilter;

public class PruhlednostFilter extends RGBImageFilter {

	private int m;
	private PixelGrabber pg;
	private int sirka, vyska;
	private int[] pixely;

	public PruhlednostFilter(int maska, Image img) {
		m = maska;

		sirka = img.getWidth(null);
		vyska = img.getHeight(null);
		pixely = new int[sirka * vyska];

		pg = new PixelGrabber(img, 0, 0, sirka, vyska, pixely, 0, sirka);

		try {
			pg.grabPixels();
		} catch (Exception e) {
		}
	}

	public int filterRGB(int x, int y, int barva) {

		int a = (barva & 0xff000000);
		barva = (barva & 0xffffff);

		// The test reads the captured pixels, not the incoming colour, so it depends on the image
		// given to the constructor.
		if (m == pixely[x + y * sirka])
			a = a & 0xff000000; // == a
		else
			a = a & 0;

		return a | barva;
	}
}
