/*
 * Checks the rules behind the editor's features without opening a window. It covers point geometry
 * and hit tests of shapes, the controller's mode changes and change bounds, selection cut-outs,
 * 4-connected flood fill, the alpha mask filter, file name filters and canvas zoom. Objects are
 * driven with hand-built MouseEvents from mys, which EditorTest also uses for its canvas events.
 */
package norveTor;

import static org.junit.Assert.*;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.File;

import javax.swing.JLabel;

import org.junit.Test;

/** Pravidla, na kterych stoji ulohy editoru, bez okna. */
public class PravidlaTest {
	/**
	 * A label that is never shown, used only as the source of events.
	 */
	private static final JLabel ZDROJ = new JLabel();

	/**
	 * BUTTON3 gets BUTTON3_DOWN_MASK and any other button gets BUTTON1_DOWN_MASK. A release gets
	 * no mask because the button is already up. Example: a MOUSE_RELEASED event at (90, 90) with
	 * BUTTON3 has modifiers 0 and button BUTTON3.
	 */
	static MouseEvent mys(Component zdroj, int id, int x, int y, int tlacitko) {
		int maska = tlacitko == MouseEvent.BUTTON3 ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
		return new MouseEvent(zdroj, id, 0, id == MouseEvent.MOUSE_RELEASED ? 0 : maska, x, y, 1, false, tlacitko);
	}

	static MouseEvent mys(int id, int x, int y, int tlacitko) {
		return mys(ZDROJ, id, x, y, tlacitko);
	}

	@Test public void rohyObdelnikuSdileSouradniceSeSousedy() {
		Obdelnik o = new Obdelnik();
		// Only corners 0 and 2 are set; corner 1 takes x from 2 and y from 0, and corner 3 takes
		// the reverse. Index 4 has no point.
		o.nastavBod(0, 1, 2);
		o.nastavBod(2, 5, 6);
		assertEquals(new Point2D.Float(1, 2), o.dostanBod(0));
		assertEquals(new Point2D.Float(5, 2), o.dostanBod(1));
		assertEquals(new Point2D.Float(5, 6), o.dostanBod(2));
		assertEquals(new Point2D.Float(1, 6), o.dostanBod(3));
		assertNull(o.dostanBod(4));
	}

	@Test public void posunStreduKruzniceposuneIBodNaKruznici() {
		Kruznice k = new Kruznice();
		k.nastavBod(0, 10, 10);
		k.nastavBod(1, 15, 10);
		// Moving the centre from (10, 10) to (20, 5) shifts the point on the circle by the same
		// (10, −5), from (15, 10) to (25, 5). With radius 5 the bounds are (15, 0, 10, 10), and
		// fractional moves carry over the same way.
		k.nastavBod(0, 20, 5);
		assertEquals(new Point2D.Float(25, 5), k.dostanBod(1));
		assertEquals(new Rectangle(15, 0, 10, 10), k.dostanTvar().getBounds());
		k.nastavBod(0, 20.5f, 5.5f);
		assertEquals(new Point2D.Float(25.5f, 5.5f), k.dostanBod(1));
	}

	@Test public void zasahBoduPlatiJenUvnitrCtverceKolemBodu() {
		Usecka u = new Usecka();
		u.nastavBod(0, 50, 40);
		u.nastavBod(1, 100, 40);
		// (54, 44) is 4 px from (50, 40) on each axis and hits, while (66, 60) is 6 px from (60,
		// 60) and misses, so the square's half-size is at least 4 and less than 6.
		assertTrue(u.zasahniBod(54, 44));
		u.nastavZasazenyBod(60, 60);
		assertEquals(new Point2D.Float(60, 60), u.dostanBod(0));
		assertFalse(u.zasahniBod(66, 60));
		// After a miss there is no hit point, so this move changes neither end of the line.
		u.nastavZasazenyBod(0, 0);
		assertEquals(new Point2D.Float(60, 60), u.dostanBod(0));
		assertEquals(new Point2D.Float(100, 40), u.dostanBod(1));
	}

	@Test public void rezimyOvladacePriTvorbeUpraveAPotvrzeni() {
		JednoduchyOvladac o = new JednoduchyOvladac(100, 100);
		o.nastavCoMaDelat(JednoduchyOvladac.NOVE);
		o.nastavNastroj(new Obdelnik());
		o.zmacknuto(mys(MouseEvent.MOUSE_PRESSED, 10, 10, MouseEvent.BUTTON1));
		o.uvolneno(mys(MouseEvent.MOUSE_RELEASED, 50, 50, MouseEvent.BUTTON1));
		assertEquals(JednoduchyOvladac.EDIT, o.coMaDelat());
		// The press at (52, 48) grabs the corner at (50, 50), and the drag moves it to (70, 60).
		// The image stays white until the right-button release commits the rectangle, which draws
		// its left edge at x = 10 and returns the mode to NOVE.
		o.zmacknuto(mys(MouseEvent.MOUSE_PRESSED, 52, 48, MouseEvent.BUTTON1));
		o.tazeno(mys(MouseEvent.MOUSE_DRAGGED, 70, 60, MouseEvent.BUTTON1));
		o.uvolneno(mys(MouseEvent.MOUSE_RELEASED, 70, 60, MouseEvent.BUTTON1));
		assertEquals(new Rectangle(10, 10, 60, 50), o.dostanTvar().getBounds());
		assertEquals(0xFFFFFF, ((BufferedImage) o.dostanObrazek()).getRGB(10, 30) & 0xFFFFFF);
		o.uvolneno(mys(MouseEvent.MOUSE_RELEASED, 90, 90, MouseEvent.BUTTON3));
		assertEquals(JednoduchyOvladac.NOVE, o.coMaDelat());
		assertNull(o.dostanTvar());
		assertEquals(0, ((BufferedImage) o.dostanObrazek()).getRGB(10, 30) & 0xFFFFFF);

		// A selection goes from VYBER to EDITVYBER and back on right release, and unlike a shape
		// it leaves the image untouched.
		o.nastavNastroj(new Vyber());
		o.nastavCoMaDelat(JednoduchyOvladac.VYBER);
		o.zmacknuto(mys(MouseEvent.MOUSE_PRESSED, 60, 60, MouseEvent.BUTTON1));
		o.uvolneno(mys(MouseEvent.MOUSE_RELEASED, 80, 80, MouseEvent.BUTTON1));
		assertEquals(JednoduchyOvladac.EDITVYBER, o.coMaDelat());
		o.uvolneno(mys(MouseEvent.MOUSE_RELEASED, 90, 90, MouseEvent.BUTTON3));
		assertEquals(JednoduchyOvladac.VYBER, o.coMaDelat());
		assertEquals(0xFFFFFF, ((BufferedImage) o.dostanObrazek()).getRGB(60, 70) & 0xFFFFFF);
	}

	@Test public void ohraniceniZmenySjednotiStareANoveARozsiriOSirkuPera() {
		JednoduchyOvladac o = new JednoduchyOvladac(100, 100);
		o.nastavCoMaDelat(JednoduchyOvladac.NOVE);
		o.nastavStroke(new BasicStroke(2));
		o.nastavNastroj(new Tuzka());
		o.zmacknuto(mys(MouseEvent.MOUSE_PRESSED, 10, 10, MouseEvent.BUTTON1));
		o.tazeno(mys(MouseEvent.MOUSE_DRAGGED, 20, 30, MouseEvent.BUTTON1));
		// With pen width 2, the corner (8, 8) is the start point (10, 10) pushed out by the pen
		// width.
		assertEquals(new Rectangle(8, 8, 16, 26), o.dostanBounds());
	}

	@Test public void vyberPresLevyOkrajVyrizneJenObrazekUvnitrObrysu() throws Exception {
		JednoduchyOvladac o = new JednoduchyOvladac(100, 100);
		Graphics2D g = ((BufferedImage) o.dostanObrazek()).createGraphics();
		g.setColor(Color.red);
		g.fillRect(0, 0, 40, 100);
		g.dispose();
		o.nastavNastroj(new VyberTuzka());
		o.nastavCoMaDelat(JednoduchyOvladac.VYBER);
		o.zmacknuto(mys(MouseEvent.MOUSE_PRESSED, 30, 10, MouseEvent.BUTTON1));
		o.tazeno(mys(MouseEvent.MOUSE_DRAGGED, 30, 70, MouseEvent.BUTTON1));
		// The lasso (30,10), (30,70), (−30,10) crosses the left edge. The cut-out is clipped to 30
		// columns, and each pixel is either transparent or opaque red. Column 5 is inside the
		// outline at row 20 and outside it at row 45.
		o.uvolneno(mys(MouseEvent.MOUSE_RELEASED, -30, 10, MouseEvent.BUTTON1));
		o.dostanBounds();
		// With forceRGB set, the grabber returns default ARGB ints, so p >>> 24 is the alpha
		// value.
		PixelGrabber pg = new PixelGrabber(Toolkit.getDefaultToolkit().createImage(o.dostanVyber()), 0, 0, -1, -1, true);
		assertTrue(pg.grabPixels());
		assertEquals(30, pg.getWidth());
		int[] px = (int[]) pg.getPixels();
		for (int p : px) assertTrue(p >>> 24 == 0 || p == 0xFFFF0000);
		assertEquals(0xFFFF0000, px[5 + 20 * 30]);
		assertEquals(0, px[5 + 45 * 30] >>> 24);
	}

	@Test public void malyVyberSeSirokymPeremVyrizneNeprusvitnePixely() throws Exception {
		JednoduchyOvladac o = new JednoduchyOvladac(100, 100);
		o.nastavStroke(new BasicStroke(8));
		o.nastavNastroj(new Vyber());
		o.nastavCoMaDelat(JednoduchyOvladac.VYBER);
		o.zmacknuto(mys(MouseEvent.MOUSE_PRESSED, 50, 50, MouseEvent.BUTTON1));
		o.tazeno(mys(MouseEvent.MOUSE_DRAGGED, 70, 70, MouseEvent.BUTTON1));
		o.uvolneno(mys(MouseEvent.MOUSE_RELEASED, 70, 70, MouseEvent.BUTTON1));
		o.dostanBounds();
		PixelGrabber pg = new PixelGrabber(Toolkit.getDefaultToolkit().createImage(o.dostanVyber()), 0, 0, -1, -1, true);
		assertTrue(pg.grabPixels());
		// With a pen 8 px wide, every pixel of the small 50..70 selection must come out fully
		// opaque.
		for (int p : (int[]) pg.getPixels()) assertEquals(0xFF, p >>> 24);
	}

	@Test public void plechovkaVyplniJen4SouvislouOblastStejneBarvy() {
		BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 20; x++)
			for (int y = 0; y < 20; y++) img.setRGB(x, y, x + y == 19 ? 0 : 0xFFFFFF);
		Plechovka p = new Plechovka(img);
		p.zmacknuto(mys(MouseEvent.MOUSE_PRESSED, 0, 0, MouseEvent.BUTTON1));
		Graphics2D g = img.createGraphics();
		g.setColor(Color.red);
		p.vykresli(g);
		g.dispose();
		assertEquals(0xFF0000, img.getRGB(9, 9) & 0xFFFFFF);
		assertEquals(0, img.getRGB(10, 9) & 0xFFFFFF);
		assertEquals(0xFFFFFF, img.getRGB(10, 10) & 0xFFFFFF);
	}

	@Test public void pruhlednostFilterNechaAlfuJenPodMaskou() {
		BufferedImage maska = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
		maska.setRGB(0, 0, Color.blue.getRGB());
		PruhlednostFilter f = new PruhlednostFilter(Color.blue.getRGB(), maska);
		// Mask pixel 0 is blue, so alpha is kept. Mask pixel 1 is left at zero, so alpha is
		// cleared while the RGB bits stay.
		assertEquals(0xFF123456, f.filterRGB(0, 0, 0xFF123456));
		assertEquals(0x00123456, f.filterRGB(1, 0, 0xFF123456));
	}

	@Test public void filtryPoznajiObrazkyPodleKoncovky() throws Exception {
		ObrazkyFilter obr = new ObrazkyFilter();
		JPGFilter jpg = new JPGFilter();
		for (String s : new String[] {"a.PNG", "b.gif", "c.jpeg", "d.jpg"}) assertTrue(s, obr.accept(new File(s)));
		assertFalse(obr.accept(new File("e.bmp")));
		assertTrue(jpg.accept(new File("x.JPG")));
		assertTrue(jpg.accept(new File("y.jpeg")));
		assertFalse(jpg.accept(new File("z.png")));
		// Extensions match regardless of case, and the JPG filter also accepts a directory.
		assertTrue(jpg.accept(new File(System.getProperty("java.io.tmpdir"))));
	}

	@Test public void meritkoPlatnaSeVraciNaPuvodniVelikost() {
		ObrComponent c = new ObrComponent(100, 60);
		// 100 × 60 at scale 1.5 gives 150 × 90, and scale 1 returns exactly to 100 × 60.
		c.nastavMeritko(1.5f);
		assertEquals(new Dimension(150, 90), c.getPreferredSize());
		c.nastavMeritko(1);
		assertEquals(new Dimension(100, 60), c.getPreferredSize());
	}
}
