package norveTor;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;

/**
 * implementace tuzky, tuzka kresli pouze mensim Grafics2D,
 * ktery se mu dodal do metody vykresli. Zmacknuto,
 * tazeno a uvolneno staci k tomu, aby se Vykreslovane
 * vytvarelo.
 */
public class Tuzka implements PixNastroj {
	private GeneralPath gp = new GeneralPath();
	private Point p1 = new Point();
	private Point p2 = new Point();

	public Tuzka() {
		// lineTo on a path with no moveTo throws, so the path starts at the origin.
		gp.moveTo(0.0F, 0.0F);
	}

	public void vykresli(Graphics2D g) {
		g.draw(gp);
	}

	public void tazeno(MouseEvent e) {
		// p1 holds the newest point and p2 the one before it.
		p2.x = p1.x;
		p2.y = p1.y;
		p1.x = e.getX();
		p1.y = e.getY();
		gp.lineTo(e.getX(), e.getY());
	}

	public void uvolneno(MouseEvent e) {
		p2.x = p1.x;
		p2.y = p1.y;
		p1.x = e.getX();
		p1.y = e.getY();
		gp.lineTo(e.getX(), e.getY());
	}

	public void zmacknuto(MouseEvent e) {
		gp = new GeneralPath();
		p1.x = e.getX();
		p1.y = e.getY();
		gp.moveTo(e.getX(), e.getY());
	}

	/**
	 * Covers only the last segment; p2=(10,5) and p1=(4,9) give (4,5,6,4), which is zero wide for
	 * a vertical segment.
	 */
	public Rectangle dostanMaleBounds() {
		return new Rectangle(Math.min(p1.x, p2.x), Math.min(p1.y, p2.y),
			Math.abs(p1.x - p2.x), Math.abs(p1.y - p2.y));
	}
}
