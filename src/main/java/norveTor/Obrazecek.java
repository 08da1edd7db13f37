package norveTor;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * vlozeny vystrizek: obrazek, ktery se kresli do ohraniceni
 * tvaru sveho nastroje, tedy do obdelniku, ktery uzivatel tahne.
 */
public class Obrazecek implements Pix {
	private Image img;
	private Nastroj nastroj;

	public Obrazecek(Image img, Nastroj nastroj) {
		this.img = img;
		this.nastroj = nastroj;
	}

	public void vykresli(Graphics2D g) {
		Rectangle r = nastroj.dostanTvar().getBounds();
		g.drawImage(img, r.x, r.y, r.width, r.height, null);
	}
}
