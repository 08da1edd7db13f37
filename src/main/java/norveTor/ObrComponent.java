/*
 * Swing canvas that paints the controller's image scaled by meritko and, on top of it, the
 * controller's current edit drawing list. Each mouse event is rebuilt with coordinates divided by
 * the scale so the JednoduchyOvladac works in image coordinates. The iterator it returns is stored
 * in i for paint to consume. A drag repaints only the changed bounds, scaled back to screen size.
 * w and h hold the on-screen size and are rescaled with meritko.
 */
package norveTor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.AffineTransform;
import java.util.Iterator;

import javax.swing.JComponent;

public class ObrComponent extends JComponent {
	protected int h, w;
	protected JednoduchyOvladac ovl;
	/**
	 * Drawing list taken from the controller after the last mouse event; paint walks it once and
	 * asks for a fresh one when it is exhausted.
	 */
	protected Iterator i;
	protected float meritko = 1.0f;

	public ObrComponent(int w, int h) {
		ovl = new JednoduchyOvladac(w, h);
		ovl.nastavCoMaDelat(JednoduchyOvladac.NOVE);

		this.w = w;
		this.h = h;

		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				MouseEvent e2;
				// Converts screen to image coordinates; at meritko 2 a press at (100, 50) reaches
				// the controller as (50, 25).
				e2 = new MouseEvent(e.getComponent(), e.getID(), e.getWhen(),
									e.getModifiers(), (int) (e.getX()/meritko),
									(int) (e.getY()/meritko),
									e.getClickCount(), e.isPopupTrigger());
				ovl.zmacknuto(e2);
				i = ovl.dostanEditVykresleni();
				repaint();
			}
			public void mouseReleased(MouseEvent e) {
				MouseEvent e2;
				e2 = new MouseEvent(e.getComponent(), e.getID(), e.getWhen(),
									e.getModifiers(), (int) (e.getX()/meritko),
									(int) (e.getY()/meritko),
									e.getClickCount(), e.isPopupTrigger());
				ovl.uvolneno(e2);
				i = ovl.dostanEditVykresleni();
				repaint();
			}
		});

		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				MouseEvent e2;
				e2 = new MouseEvent(e.getComponent(), e.getID(), e.getWhen(),
									e.getModifiers(), (int) (e.getX()/meritko),
									(int) (e.getY()/meritko),
									e.getClickCount(), e.isPopupTrigger());
				ovl.tazeno(e2);
				if (ovl.nejakaZmena()) {
					i = ovl.dostanEditVykresleni();
					if (ovl.dostanBounds() != null) {
						Rectangle r = ovl.dostanBounds();
						// Bounds are in image coordinates, so they are multiplied back; adding 1
						// and rounding up keeps the dirty region from being cut short, e.g. width
						// 10 at scale 1.5 gives ceil(16) = 16.
						repaint((int) (r.x*meritko), (int) (r.y*meritko),
								(int)Math.ceil(r.width*meritko+1), 
								(int)Math.ceil(r.height*meritko+1));
					}
				}
			}
		});
	}

	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;

		g2.drawImage(ovl.dostanObrazek(), 0, 0,
					 (int)Math.ceil(ovl.dostanObrazek().getWidth(null)*meritko),
					 (int)Math.ceil(ovl.dostanObrazek().getHeight(null)*meritko),
					 null);
		// The image was already drawn at its scaled size, so the scale is applied only now, for
		// the drawing list, whose coordinates are in image space.
		g2.scale(meritko, meritko);

		if (i == null) return;

		if (!i.hasNext()) i = ovl.dostanEditVykresleni();
		if (i == null) return;
		// Fill flag, switched by Boolean items in the list; it applies to every later shape until
		// changed.
		boolean b = false;
		Object o;
		while (i.hasNext()) {
			o = i.next();
			if (o == null) continue;
			// Items are state changes or things to draw, applied in list order, so a paint, stroke
			// or transform affects only the items after it.
			if (o instanceof Paint) g2.setPaint((Paint) o);
			else if (o instanceof Stroke) g2.setStroke((Stroke) o);
			else if (o instanceof Composite) g2.setComposite((Composite) o);
			else if (o instanceof AffineTransform) g2.transform((AffineTransform) o);
			else if (o instanceof Boolean) b = (Boolean) o;
			else if (o instanceof Shape) {
				g2.draw((Shape) o);
				if (b) g2.fill((Shape) o);
			} else if (o instanceof Pix)
				((Pix)o).vykresli(g2);
		}
		// Edit points are drawn last, in gray with a 1-pixel stroke, so they stay on top of the
		// drawing.
		if (ovl.dostanEditBody() != null) {
			g2.setColor(Color.gray);
			g2.setStroke(new BasicStroke(1));
			g2.draw(ovl.dostanEditBody());
		}
	}

	public Dimension getPreferredSize() {
		return new Dimension(w, h);
	}

	public Dimension getMinimumSize() {
		return new Dimension(w, h);
	}

	public JednoduchyOvladac dostanOvladac() {
		return ovl;
	}

	public void nastavOvladac(JednoduchyOvladac o) {
		ovl = o;
	}

	public void prekresli() {
		repaint();
	}

	public void nastavVelikost(int w, int h) {
		this.w = w;
		this.h = h;
		setSize(w, h);
	}

	public void nastavMeritko(float m) {
		// Undoes the old scale before applying the new one: w = 200 at scale 2 gives 100, then
		// scale 0.5 gives 50.
		w = (int) (w/meritko);
		h = (int) (h/meritko);
		meritko = m;
		w = (int) (w*meritko);
		h = (int) (h*meritko);
		setSize(w, h);
	}

	public float dostanMeritko() {
		return meritko;
	}
}
