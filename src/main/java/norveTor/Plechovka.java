/*
 * Bucket-fill tool over a snapshot of an image. A press flood-fills the 4-connected region of the
 * pressed pixel's RGB colour, marking it in bpixely and tracking its bounding box. vykresli then
 * paints the marked pixels with the caller's current paint and takes a new snapshot, which clears
 * the mask for the next press. Tracking, release and the reported bounds do not depend on the
 * fill, which always covers the whole image.
 */
package norveTor;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.ColorModel;
import java.awt.image.PixelGrabber;
import java.util.ArrayList;

public class Plechovka implements PixNastroj {
	private Image img;
	private PixelGrabber pg;
	private int x, y, sirka, vyska;
	/**
	 * Marker stored in pixely for filled pixels; it is negative, so it never equals a colour
	 * masked to 24 bits.
	 */
	private final int MASKA = 0xF0000000;
	private int xmin, xmax, ymin, ymax;
	private int[] pixely;
	private boolean[] bpixely;

	public Plechovka(Image i) {
		img = i;
		grabni();
	}

	public Rectangle dostanMaleBounds() {
		return new Rectangle(0, 0, sirka, vyska);
	}

	public void tazeno(MouseEvent e) {
	}

	public void uvolneno(MouseEvent e) {
	}

	public void vykresli(Graphics2D g) {
		// Scans only the fill's bounding box, row by row, and draws each horizontal run of marked
		// pixels as one 1-pixel-high rectangle; e.g. marks at x 2..4 in a 6-wide box are drawn
		// when x 5 is reached, as width 3.
		int pomsirka = xmax - xmin + 1;
		int pomvyska = ymax - ymin + 1;
		int prvnix = -1, poslednix = -1;

		boolean uzVykresleno = true;
		if (pixely != null) {
			for (int y = 0; y < pomvyska; y++)
				for (int x = 0; x < pomsirka; x++)
					if (bpixely[(ymin + y) * sirka + x + xmin]) {
						if (uzVykresleno) {
							uzVykresleno = false;
							prvnix = x;
							poslednix = x;
						}
						poslednix = x;
						if (x == pomsirka - 1) {
							g.fillRect(prvnix + xmin, y + ymin, poslednix
									- prvnix + 1, 1);
							uzVykresleno = true;
						}
					} else {
						if (!uzVykresleno) {
							g.fillRect(prvnix + xmin, y + ymin, poslednix
									- prvnix + 1, 1);
							uzVykresleno = true;
						}
					}
		}
		// Re-reading the image resets pixely and bpixely, so the next press starts without a mask.
		grabni();

	}

	public void zmacknuto(MouseEvent e) {
		ArrayList a = new ArrayList(), a2;
		if (pixely == null) return;

		int c;
		x = e.getX();
		y = e.getY();

		xmin = xmax = x;
		ymin = ymax = y;

		c = dostanBarvuBodu(x, y);
		
		nastavBodNaMasku(x, y);
		a.add(new Point(x, y));

		Point p;
		int j, jx, jy;

		while (a.size() > 0) {
			a2 = a;
			a = new ArrayList();
			for (int i = 0; i < a2.size(); i++) {

				p = (Point) a2.get(i);
				// j = 1, 3, 5, 7 gives the offsets (0,-1), (-1,0), (1,0) and (0,1): the four
				// direct neighbours, with no diagonals.
				for (j = 1; j < 8; j = j + 2) {
					jx = j % 3 - 1;
					jy = j / 3 - 1;
					if (p.x + jx < sirka && p.x + jx >= 0 && p.y + jy < vyska
							&& p.y + jy >= 0
							&& dostanBarvuBodu(p.x + jx, p.y + jy) == c) {
						a.add(new Point(p.x + jx, p.y + jy));
						nastavBodNaMasku(p.x + jx, p.y + jy);
						
						xmin = Math.min(xmin, p.x + jx);
						ymin = Math.min(ymin, p.y + jy);
						xmax = Math.max(xmax, p.x + jx);
						ymax = Math.max(ymax, p.y + jy);
					}
				}
			}
		}
	}

	private int dostanBarvuBodu(int x, int y) {
		int pomocny = pixely[sirka * y + x];
		// An already filled pixel reports MASKA, so it no longer matches the seed colour and is
		// not added again.
		if (pomocny == MASKA && bpixely[sirka * y + x]) return MASKA;
		pomocny = pomocny & (0xFFFFFF);
		return pomocny;
	}

	private void nastavBodNaMasku(int x, int y) {
		pixely[sirka * y + x] = MASKA;
		bpixely[sirka * y + x] = true;
	}

	/**
	 * Reads the image as default-RGB ints into pixely and allocates a fresh, all-false mask of the
	 * same size.
	 */
	private void grabni() {
		sirka = img.getWidth(null);
		vyska = img.getHeight(null);
		pixely = new int[sirka * vyska];
		bpixely = new boolean[sirka * vyska];

		pg = new PixelGrabber(img, 0, 0, sirka, vyska, pixely, 0, sirka);
		pg.setColorModel(ColorModel.getRGBdefault());
		try {
			pg.grabPixels();
		} catch (Exception e) {
		}
	}
}
