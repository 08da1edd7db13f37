/*
 * Drives the real Editor window the way a user would: it clicks menu items, sends mouse events
 * straight to the canvas and fills in dialogs, then checks the image pixels and the controller
 * state. Each test gets a fresh visible Editor from start and ends in konec, which disposes every
 * window. All Swing work runs on the event thread through naEdt. Modal dialogs are opened with
 * invokeLater and then looked for by polling Window.getWindows, so the test thread is never
 * blocked by them. Pixel checks read the controller's BufferedImage directly, and kresliDoObrazku
 * can paint test data into it.
 */
package norveTor;

import static org.junit.Assert.*;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Ulohy z JOBS.md pres skutecny Editor: polozky menu, mys na platne, dialogy vyplnene testem. */
public class EditorTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private Editor ed;
	private ObrComponent obr;

	@Before public void start() throws Exception {
		naEdt(() -> { ed = new Editor(); ed.setVisible(true); });
		// The canvas is taken as the view of the scroll pane that is the first component of the
		// content pane, so these tests depend on that layout.
		obr = (ObrComponent) ((JScrollPane) ed.getContentPane().getComponent(0)).getViewport().getView();
	}

	@After public void konec() throws Exception {
		// Every window is disposed, leftover dialogs included, so the dialog search in the next
		// test cannot find a stale window that is still showing.
		naEdt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
	}

	// --- pomocnici ---
	interface Akce { void run() throws Exception; }

	/**
	 * The lambda cannot throw checked exceptions, so any Exception is caught on the event thread,
	 * kept in a one-element array and rethrown on the test thread. Errors such as AssertionError
	 * are not caught here and come out of invokeAndWait wrapped in InvocationTargetException.
	 */
	static void naEdt(Akce a) throws Exception {
		Exception[] chyba = new Exception[1];
		SwingUtilities.invokeAndWait(() -> { try { a.run(); } catch (Exception e) { chyba[0] = e; } });
		if (chyba[0] != null) throw chyba[0];
	}

	/**
	 * Breadth-first search of the menu tree: the list starts with the top-level menus and grows as
	 * each JMenu's items are appended while the loop runs. The first exact text match in that
	 * order wins, so a top-level menu beats a nested item with the same text. Components that are
	 * not JMenuItems, such as separators, are skipped.
	 */
	JMenuItem polozka(String text) {
		List<JMenuItem> vse = new ArrayList<>();
		for (int i = 0; i < ed.getJMenuBar().getMenuCount(); i++) vse.add(ed.getJMenuBar().getMenu(i));
		for (int i = 0; i < vse.size(); i++) {
			if (vse.get(i).getText().equals(text)) return vse.get(i);
			if (vse.get(i) instanceof JMenu)
				for (Component c : ((JMenu) vse.get(i)).getMenuComponents())
					if (c instanceof JMenuItem) vse.add((JMenuItem) c);
		}
		throw new AssertionError("no menu item " + text);
	}

	/**
	 * Each click is its own invokeAndWait round, so one menu action has finished before the next
	 * one starts.
	 */
	void menu(String... texty) throws Exception {
		for (String t : texty) naEdt(() -> polozka(t).doClick());
	}

	/** Spusti akci, ktera otevre modalni dialog, a vrati ten dialog (nebo okno s takovou komponentou), az se ukaze. */
	Window dialog(Akce otevri, Class<?> trida) throws Exception {
		// invokeLater is used because showing a modal dialog blocks until it closes, and
		// invokeAndWait would therefore hang the test. A failure inside otevri is rethrown on the
		// event thread and does not reach the caller.
		SwingUtilities.invokeLater(() -> { try { otevri.run(); } catch (Exception e) { throw new RuntimeException(e); } });
		// Polls up to 500 times with a 10 ms sleep, about five seconds, before giving up.
		for (int i = 0; i < 500; i++) {
			// A window matches if it is showing and is either an instance of trida or contains a
			// component of that class, for example a dialog holding a JFileChooser.
			for (Window w : Window.getWindows())
				if (w.isShowing() && (trida.isInstance(w) || !najdi(w, trida).isEmpty()))
					return w;
			Thread.sleep(10);
		}
		throw new AssertionError("no dialog " + trida);
	}

	Window dialog(String text, Class<?> trida) throws Exception {
		return dialog(() -> polozka(text).doClick(), trida);
	}

	/**
	 * The first button in depth-first order whose text matches exactly. Because this looks for
	 * AbstractButton, radio buttons and check boxes are found too.
	 */
	static AbstractButton tlacitko(Container c, String text) {
		for (AbstractButton b : najdi(c, AbstractButton.class)) if (text.equals(b.getText())) return b;
		throw new AssertionError("no button " + text);
	}

	/** Stiskne tlacitko v dialogu a pocka, az dobehne i kod za zavrenym dialogem. */
	static void stiskni(Container c, String text) throws Exception {
		// The click closes the dialog on the event thread; dobehni then lets the code queued after
		// it run.
		naEdt(() -> tlacitko(c, text).doClick());
		dobehni();
	}

	/**
	 * Each empty invokeAndWait returns only after every event queued before it has run. The second
	 * round also covers events that the first round's events queued in turn.
	 */
	static void dobehni() throws Exception {
		naEdt(() -> {});
		naEdt(() -> {});
	}

	/**
	 * Recursive depth-first collection. A match that is itself a container is added first and its
	 * children after it, so nested matches follow their parent in the list.
	 */
	static <T> List<T> najdi(Container c, Class<T> trida) {
		List<T> l = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (trida.isInstance(k)) l.add(trida.cast(k));
			if (k instanceof Container) l.addAll(najdi((Container) k, trida));
		}
		return l;
	}

	/**
	 * Text fields are filled in depth-first order, texty[i] going into the i-th field. Fields with
	 * no text left keep their contents, and more texts than fields throws
	 * IndexOutOfBoundsException.
	 */
	static void vypln(Container c, String... texty) throws Exception {
		List<JTextField> pole = najdi(c, JTextField.class);
		naEdt(() -> { for (int i = 0; i < texty.length; i++) pole.get(i).setText(texty[i]); });
	}

	void soubor(String text, File f) throws Exception {
		// A null file cancels the dialog; any other file is confirmed.
		soubor(text, f, f != null);
	}

	/** Vybere v dialogu soubor f, nebo zadny, a dialog potvrdi, nebo zrusi. */
	void soubor(String text, File f, boolean potvrdit) throws Exception {
		// The window is found by the JFileChooser it contains, and the first chooser in it is
		// used.
		JFileChooser fc = najdi(dialog(text, JFileChooser.class), JFileChooser.class).get(0);
		naEdt(() -> { fc.setSelectedFile(f); if (potvrdit) fc.approveSelection(); else fc.cancelSelection(); });
		dobehni();
	}

	void mys(int id, int x, int y, int tlacitko) throws Exception {
		// The event is built with the canvas as its source and dispatched to it directly, so no
		// real mouse is needed. Coordinates are in component space, so a zoom changes which image
		// pixels they reach.
		naEdt(() -> obr.dispatchEvent(PravidlaTest.mys(obr, id, x, y, tlacitko)));
	}

	void tahni(int x1, int y1, int x2, int y2) throws Exception {
		mys(MouseEvent.MOUSE_PRESSED, x1, y1, MouseEvent.BUTTON1);
		// One midpoint drag comes before the final drag, using integer division: (150 + 190) / 2
		// gives 170.
		mys(MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2, MouseEvent.BUTTON1);
		mys(MouseEvent.MOUSE_DRAGGED, x2, y2, MouseEvent.BUTTON1);
		mys(MouseEvent.MOUSE_RELEASED, x2, y2, MouseEvent.BUTTON1);
	}

	void klik(int x, int y, int tlacitko) throws Exception {
		mys(MouseEvent.MOUSE_PRESSED, x, y, tlacitko);
		// Press and release at the same spot with no drag in between.
		mys(MouseEvent.MOUSE_RELEASED, x, y, tlacitko);
	}

	JednoduchyOvladac ovl() { return obr.dostanOvladac(); }

	BufferedImage obrazek() { return (BufferedImage) ovl().dostanObrazek(); }

	/**
	 * Masking drops the alpha byte, so black reads 0 and white reads 0xFFFFFF.
	 */
	int px(int x, int y) { return obrazek().getRGB(x, y) & 0xFFFFFF; }

	/**
	 * Counts pixels that are not white in the half-open area [x1, x2) × [y1, y2); (0, 0, 400, 400)
	 * covers the whole default image.
	 */
	int nebilych(int x1, int y1, int x2, int y2) {
		int n = 0;
		for (int x = x1; x < x2; x++) for (int y = y1; y < y2; y++) if (px(x, y) != 0xFFFFFF) n++;
		return n;
	}

	/**
	 * Paints straight into the backing image, bypassing the tools, to set up the pixels a test
	 * needs.
	 */
	void kresliDoObrazku(Color c, int x, int y, int w, int h, boolean vyplnit) {
		Graphics2D g = obrazek().createGraphics();
		g.setColor(c);
		if (vyplnit) g.fillRect(x, y, w, h); else g.drawRect(x, y, w, h);
		g.dispose();
	}

	// --- jedna kratka zkouska na ulohu ---

	@Test public void startUkazeMenuAPrazdnePlatno() {
		assertEquals("Jednoduchý bitmapový editor", ed.getTitle());
		List<String> menu = new ArrayList<>();
		for (int i = 0; i < ed.getJMenuBar().getMenuCount(); i++) menu.add(ed.getJMenuBar().getMenu(i).getText());
		assertEquals(Arrays.asList("Soubor", "Úpravy", "Nástroje", "Styl", "Lupa"), menu);
		assertEquals(new Dimension(400, 400), obr.getPreferredSize());
		assertEquals(400, obrazek().getWidth());
		assertEquals(0, nebilych(0, 0, 400, 400));
	}

	@Test public void novyObrazekMaZadanouVelikost() throws Exception {
		Window d = dialog("Nový", NovySoubor.class);
		// The first field is the width and the second the height, as the size assertions below
		// show.
		vypln(d, "120", "80");
		stiskni(d, "OK");
		assertEquals(120, obrazek().getWidth());
		assertEquals(80, obrazek().getHeight());
		assertEquals(new Dimension(120, 80), obr.getPreferredSize());
		assertEquals(0, nebilych(0, 0, 120, 80));
	}

	@Test public void otevritNactePngAZrusitNicNenacte() throws Exception {
		BufferedImage png = new BufferedImage(50, 30, BufferedImage.TYPE_INT_RGB);
		png.setRGB(10, 5, 0xFF0000);
		File f = tmp.newFile("a.png");
		ImageIO.write(png, "png", f);
		// A file is selected but the dialog is cancelled, so the default 400-wide image must stay.
		soubor("Otevřít", f, false);
		assertEquals(400, obrazek().getWidth());
		soubor("Otevřít", f);
		assertEquals(50, obrazek().getWidth());
		assertEquals(0xFF0000, px(10, 5));
		assertEquals(new Dimension(50, 30), obr.getPreferredSize());
		// A null file also cancels, so the loaded 50 × 30 image stays.
		soubor("Otevřít", null);
		assertEquals(50, obrazek().getWidth());
	}

	@Test public void ulozitZapiseJpegAPripojiPriponu() throws Exception {
		// Paints the left half black. The saved file is expected as obr.jpg, and because JPEG is
		// lossy the checks below use thresholds on the blue byte instead of exact values.
		kresliDoObrazku(Color.black, 0, 0, 200, 400, true);
		soubor("Uložit", new File(tmp.getRoot(), "obr"));
		File f = new File(tmp.getRoot(), "obr.jpg");
		try (ImageInputStream in = ImageIO.createImageInputStream(f)) {
			ImageReader r = ImageIO.getImageReaders(in).next();
			assertEquals("jpeg", r.getFormatName().toLowerCase());
		}
		BufferedImage b = ImageIO.read(f);
		assertEquals(400, b.getWidth());
		assertTrue((b.getRGB(100, 200) & 0xFF) < 30);
		assertTrue((b.getRGB(300, 200) & 0xFF) > 225);
		soubor("Uložit", new File(tmp.getRoot(), "zrus"), false);
		assertFalse(new File(tmp.getRoot(), "zrus.jpg").exists());
		// This stream fails on every write, and uloz is expected to pass the IOException on to its
		// caller.
		OutputStream plnyDisk = new OutputStream() {
			public void write(int b) throws IOException { throw new IOException("plny disk"); }
		};
		assertThrows(IOException.class, () -> new Obrazek(10, 10).uloz(plnyDisk, "JPEG"));
	}

	@Test public void kazdyTvarSeTahemNakresliAPravymTlacitkemPotvrdi() throws Exception {
		String[] tvary = {"Úsečka", "Obdélník", "Kružnice", "Elipsa", "Beziérova křivka"};
		int pred = 0;
		for (int k = 0; k < tvary.length; k++) {
			menu(tvary[k]);
			// Each shape is dragged in its own band 70 px apart: k = 0 covers y 30..60 and k = 4
			// covers y 310..340.
			tahni(150, 30 + 70 * k, 190, 60 + 70 * k);
			// While the shape is still being edited, the image is unchanged; only the right-click
			// at (300, 390) commits it and raises the count.
			assertEquals(tvary[k], pred, nebilych(0, 0, 400, 400));
			assertNotNull(ovl().dostanEditBody());
			klik(300, 390, MouseEvent.BUTTON3);
			assertTrue(tvary[k], nebilych(0, 0, 400, 400) > pred);
			pred = nebilych(0, 0, 400, 400);
		}
	}

	@Test public void tuzkaKresliTazenouCaru() throws Exception {
		menu("Tužka");
		tahni(10, 10, 50, 10);
		// The pencil line runs along y = 10, so y = 13, three pixels away, must still be white.
		assertEquals(0, px(30, 10));
		assertEquals(0xFFFFFF, px(30, 13));
	}

	@Test public void gumaKresliBilouCaruSirokou10() throws Exception {
		kresliDoObrazku(Color.black, 0, 0, 400, 400, true);
		menu("Guma");
		tahni(50, 100, 150, 100);
		// The eraser is 10 px wide and centred on y = 100, so y = 104 is erased and y = 107 is
		// still black.
		assertEquals(0xFFFFFF, px(100, 100));
		assertEquals(0xFFFFFF, px(100, 104));
		assertEquals(0, px(100, 107));
	}

	@Test public void plechovkaVyplniOblastKliknuteBarvy() throws Exception {
		// An outline square from 20 to 60 on a white image. A click inside it should fill only the
		// interior red, leaving the border pixel (20, 40) black and the outside pixel (70, 30)
		// white.
		kresliDoObrazku(Color.black, 20, 20, 40, 40, false);
		menu("Červená", "Vylít barvu");
		klik(30, 30, MouseEvent.BUTTON1);
		assertEquals(0xFF0000, px(21, 21));
		assertEquals(0xFF0000, px(59, 59));
		assertEquals(0, px(20, 40));
		assertEquals(0xFFFFFF, px(70, 30));
	}

	@Test public void vyplnitVyplniPotvrzeneTvary() throws Exception {
		menu("Vyplnit", "Obdélník");
		tahni(20, 20, 80, 80);
		// A left click outside the shape also commits it; with fill on, the centre (50, 50) comes
		// out black.
		klik(300, 300, MouseEvent.BUTTON1);
		assertEquals(0, px(50, 50));
	}

	@Test public void pevneBarvyNastaviPaint() throws Exception {
		String[] jmena = {"Bílá", "Černá", "Červená", "Modrá", "Oranžová", "Zelená", "Žlutá"};
		Color[] barvy = {Color.white, Color.black, Color.red, Color.blue, Color.orange, Color.green, Color.yellow};
		for (int i = 0; i < jmena.length; i++) {
			menu(jmena[i]);
			assertEquals(barvy[i], ovl().dostanPaint());
		}
	}

	@Test public void vyberBarvyOkNastaviZvolenouBarvuANicNevybraneDaCernou() throws Exception {
		menu("Červená");
		// Confirming without choosing anything is expected to set black, even though red was
		// active.
		stiskni(dialog("Vybrat barvu", VyberBarvy.class), "OK");
		assertEquals(Color.black, ovl().dostanPaint());
		Window d = dialog("Vybrat barvu", VyberBarvy.class);
		naEdt(() -> najdi(d, JColorChooser.class).get(0).setColor(Color.green));
		stiskni(d, "OK");
		assertEquals(Color.green, ovl().dostanPaint());
	}

	@Test public void gradientZDvouBoduDvouBarevACyklicky() throws Exception {
		Window d = dialog("Barevné přechody", GradientVyber.class);
		// The fourth field holds "x", which is not a number; the assertions below expect it to be
		// read as 0.
		vypln(d, "1", "2", "30", "x");
		naEdt(() -> tlacitko(d, "cyklické").setSelected(true));
		// The colour dialog is opened from the gradient dialog's own button, so the two modal
		// dialogs are nested.
		Window b = dialog(() -> tlacitko(d, "Vybrat").doClick(), VyberBarvy.class);
		naEdt(() -> najdi(b, JColorChooser.class).get(0).setColor(Color.red));
		stiskni(b, "OK");
		stiskni(d, "OK");
		GradientPaint gp = (GradientPaint) ovl().dostanPaint();
		assertEquals(new Point2D.Float(1, 2), gp.getPoint1());
		assertEquals(new Point2D.Float(30, 0), gp.getPoint2());
		assertEquals(Color.red, gp.getColor1());
		assertEquals(Color.black, gp.getColor2());
		assertTrue(gp.isCyclic());
		List<JTextField> pole = najdi(dialog("Barevné přechody", GradientVyber.class), JTextField.class);
		assertEquals("1 2 30 0", pole.get(0).getText() + " " + pole.get(1).getText() + " "
				+ pole.get(2).getText() + " " + pole.get(3).getText());
	}

	@Test public void peroNastaviBasicStrokeAZnovuHoUkaze() throws Exception {
		Window d = dialog("Pero", VyberPera.class);
		// The field order is width, dash length, miter limit, as the expected BasicStroke(5, …, 3,
		// {4, 4}, 0) shows. The check box turns dashing on.
		vypln(d, "5", "4", "3");
		naEdt(() -> {
			najdi(d, JCheckBox.class).get(0).setSelected(true);
			tlacitko(d, "JOIN_BEVEL").setSelected(true);
			tlacitko(d, "CAP_BUTT").setSelected(true);
		});
		stiskni(d, "OK");
		assertEquals(new BasicStroke(5, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 3, new float[] {4, 4}, 0),
				ovl().dostanStroke());
		Window d2 = dialog("Pero", VyberPera.class);
		// On reopening, the width shows as "5.0" because it is kept as a float.
		assertEquals("5.0", najdi(d2, JTextField.class).get(0).getText());
		assertTrue(tlacitko(d2, "JOIN_BEVEL").isSelected());
	}

	@Test public void lupaZvetsiPohledAMysKresliDoSpravnychPixelu() throws Exception {
		// At 2× zoom, screen x 100..200 on y = 100 reaches image x 50..100 on y = 50, so (75, 50)
		// is black and (75, 100) is white.
		menu("2 krát", "Tužka");
		assertEquals(new Dimension(800, 800), obr.getPreferredSize());
		tahni(100, 100, 200, 100);
		assertEquals(0, px(75, 50));
		assertEquals(0xFFFFFF, px(75, 100));
	}

	@Test public void vyberJeSedyObrysMimoObrazekANovyVyberNahradiStary() throws Exception {
		// Both selection tools are checked: a second drag replaces the first selection, the grey
		// outline is only in the edit drawing, and a right-click leaves the image blank.
		for (String vyber : new String[] {"Vybrat", "Vybrat tužkou"}) {
			menu(vyber);
			tahni(20, 20, 80, 80);
			tahni(100, 100, 150, 150);
			assertEquals(vyber, new Rectangle(100, 100, 50, 50), ovl().dostanTvar().getBounds());
			List<Object> kresleno = new ArrayList<>();
			for (Iterator i = ovl().dostanEditVykresleni(); i.hasNext();) kresleno.add(i.next());
			assertTrue(kresleno.contains(Color.gray));
			klik(300, 300, MouseEvent.BUTTON3);
			assertEquals(0, nebilych(0, 0, 400, 400));
		}
	}

	@Test public void kopirovatAVlozitKresliVyrezPruhlednyMimoObrys() throws Exception {
		// A black square covers 0..100 and a blue one 200..300. The lasso triangle (10,10),
		// (90,10), (10,90) lies within the black square.
		kresliDoObrazku(Color.black, 0, 0, 100, 100, true);
		kresliDoObrazku(Color.blue, 200, 200, 100, 100, true);
		menu("Vybrat tužkou");
		mys(MouseEvent.MOUSE_PRESSED, 10, 10, MouseEvent.BUTTON1);
		mys(MouseEvent.MOUSE_DRAGGED, 90, 10, MouseEvent.BUTTON1);
		mys(MouseEvent.MOUSE_DRAGGED, 10, 90, MouseEvent.BUTTON1);
		mys(MouseEvent.MOUSE_RELEASED, 10, 10, MouseEvent.BUTTON1);
		menu("Kopírovat", "Vložit");
		// The 80 × 80 cut-out is dragged to 200..280. (215, 215) falls inside the triangle and
		// comes out black; (270, 270) is outside the outline, so it stays transparent and the blue
		// shows; (290, 290) is outside the pasted area.
		tahni(200, 200, 280, 280);
		klik(390, 390, MouseEvent.BUTTON3);
		assertEquals(0, px(215, 215));
		assertEquals(0x0000FF, px(270, 270));
		assertEquals(0x0000FF, px(290, 290));
	}

	@Test public void smazatZahodiUpravovanyTvarAKresliSeDal() throws Exception {
		menu("Obdélník");
		tahni(20, 20, 80, 80);
		menu("Smazat");
		tahni(100, 100, 150, 150);
		klik(390, 390, MouseEvent.BUTTON3);
		// The deleted rectangle at 20..80 leaves no pixels, while the rectangle dragged afterwards
		// does.
		assertEquals(0, nebilych(0, 0, 90, 90));
		assertTrue(nebilych(95, 95, 155, 155) > 0);
	}

	// --- pravidla, na kterych ulohy stoji ---

	@Test public void ulozitNechaPriponuJpegVJakekoliVelikosti() throws Exception {
		// An uppercase JPEG extension counts as a JPEG name, so no .jpg is appended.
		soubor("Uložit", new File(tmp.getRoot(), "foto.JPEG"));
		assertTrue(new File(tmp.getRoot(), "foto.JPEG").length() > 0);
		assertFalse(new File(tmp.getRoot(), "foto.JPEG.jpg").exists());
	}

	@Test public void novyObrazekVelikosti0NeboBezCislaNechaObrazek() throws Exception {
		// A width of 0 and a width that is not a number should both leave the 400-wide image and
		// still close the dialog.
		for (String sirka : new String[] {"0", "abc"}) {
			Window d = dialog("Nový", NovySoubor.class);
			vypln(d, sirka, "50");
			stiskni(d, "OK");
			assertEquals(sirka, 400, obrazek().getWidth());
			assertFalse(sirka, d.isShowing());
		}
	}

	@Test public void peroBerePoleBezCislaJakoVychozi() throws Exception {
		Window d = dialog("Pero", VyberPera.class);
		// With no numbers, the stroke falls back to width 1, miter limit 1 and dash {10, 10}.
		vypln(d, "a", "b", "c");
		naEdt(() -> najdi(d, JCheckBox.class).get(0).setSelected(true));
		stiskni(d, "OK");
		BasicStroke s = (BasicStroke) ovl().dostanStroke();
		assertEquals(1f, s.getLineWidth(), 0);
		assertEquals(1f, s.getMiterLimit(), 0);
		assertArrayEquals(new float[] {10, 10}, s.getDashArray(), 0);
	}

	@Test public void otevritZahodiNastrojIVyber() throws Exception {
		BufferedImage png = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = png.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 100, 100);
		g.setColor(Color.black);
		// Black outline square 10..30 on white; (20, 20) is inside it and (50, 50) outside.
		g.drawRect(10, 10, 20, 20);
		File f = tmp.newFile("b.png");
		ImageIO.write(png, "png", f);
		menu("Vybrat");
		soubor("Otevřít", f);
		klik(50, 50, MouseEvent.BUTTON1);
		menu("Vylít barvu");
		soubor("Otevřít", f);
		// Opening a file is expected to drop the bucket tool, so these clicks must not fill
		// anything and both pixels stay white.
		klik(50, 50, MouseEvent.BUTTON1);
		klik(20, 20, MouseEvent.BUTTON1);
		assertEquals(0xFFFFFF, px(50, 50));
		assertEquals(0xFFFFFF, px(20, 20));
	}

	/**
	 * Copying with no selection, or with the empty selection a single click leaves, must not
	 * switch to the cut-out tool.
	 */
	@Test public void kopirovatBezVyberuNebPrazdnyVyberNicNevlozi() throws Exception {
		menu("Kopírovat", "Vložit");
		assertFalse(ovl().dostanNastroj() instanceof Vystrizek);
		menu("Vybrat");
		klik(50, 50, MouseEvent.BUTTON1);
		menu("Kopírovat", "Vložit");
		assertFalse(ovl().dostanNastroj() instanceof Vystrizek);
	}

	@Test public void zavreniVyberuBarvyOknemPredaBarvu() throws Exception {
		Window d = dialog("Vybrat barvu", VyberBarvy.class);
		naEdt(() -> {
			najdi(d, JColorChooser.class).get(0).setColor(Color.blue);
			// Closing the dialog with the window's close control must still hand over the chosen
			// colour and dispose the dialog.
			d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
		});
		dobehni();
		assertEquals(Color.blue, ovl().dostanPaint());
		assertFalse(d.isDisplayable());
	}
}
