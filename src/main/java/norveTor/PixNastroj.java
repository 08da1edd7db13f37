package norveTor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * rozhrani pro nastroje, jako je tuzka, borovce, guma
 */
public interface PixNastroj extends Pix {
	public void vykresli(Graphics2D g);
	public void tazeno(MouseEvent e);
	public void zmacknuto(MouseEvent e);
	public void uvolneno(MouseEvent e);
	/**
	 * vraci bounds nakresleneho nastroje
	 */
	public Rectangle dostanMaleBounds();
}
