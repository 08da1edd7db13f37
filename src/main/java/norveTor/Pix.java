package norveTor;

import java.awt.Graphics2D;

/**
 * "Pixmapa" - neco, co muze byt vykresleno
 */
public interface Pix {
	/**
	 * Draws into g with the paint, stroke and transform g already holds.
	 */
	public void vykresli(Graphics2D g);
}
