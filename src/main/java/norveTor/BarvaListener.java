package norveTor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**posluchač položky barvy v menu. 
 * když nastane událost, v editoru se nastaví nový paint. */
class BarvaListener implements ActionListener {
	/**
	 * Each color menu item gets its own listener holding one fixed color, which it passes on every
	 * click.
	 */
	private Color color;
    private Nastavitelne nast;
    public BarvaListener(Color c, Nastavitelne n) {
        color = c;
        nast = n;
    }
    public void actionPerformed(ActionEvent e) {
        nast.nastavPaint(color);
    }
}
