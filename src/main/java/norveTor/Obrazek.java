package norveTor;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.swing.filechooser.FileFilter;

public class Obrazek implements RozhraniObrazku {
	private BufferedImage img;

	public Obrazek(int sirka, int vyska) {
		// This type has no alpha channel and starts black, so the image is filled white first.
		img = new BufferedImage(sirka, vyska, BufferedImage.TYPE_3BYTE_BGR);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.dispose();
	}

	/**
	 * Objects apply in stream order, and state set by one object stays for those after it; drawing
	 * starts in black.
	 */
	public void kresli(Iterator i) {
		Graphics2D g = img.createGraphics();
		g.setColor(Color.black);
		Object o;
		boolean b = false;
		while (i.hasNext()) {
			o = i.next();
			if (o instanceof Paint) g.setPaint((Paint) o);
			else if (o instanceof AffineTransform) g.transform((AffineTransform) o);
			else if (o instanceof Stroke) g.setStroke((Stroke) o);
			else if (o instanceof Composite) g.setComposite((Composite) o);
			else if (o instanceof Boolean) b = (Boolean) o;
			else if (o instanceof Shape) {
				if (b) g.fill((Shape) o);
				g.draw((Shape) o);
			}
			else if (o instanceof Pix) {
				((Pix)o).vykresli(g);
			}
		}
		g.dispose();
	}

	/**
	 * Cuts out the part of the bounds that lies on the image; the returned subimage shares pixels
	 * with img. An empty part gives null.
	 */
	public BufferedImage vyrizni(Shape s) {
		Rectangle r = s.getBounds().intersection(new Rectangle(img.getWidth(), img.getHeight()));
		if (r.width <= 0 || r.height <= 0) return null;
		return img.getSubimage(r.x, r.y, r.width, r.height);
	}

	public void vlozObrazek(Image i, int x, int y, int w, int h) {
		Graphics2D g = img.createGraphics();
		g.drawImage(i, x, y, w, h, null);
		g.dispose();
	}

	public BufferedImage dostanObrazek() {
		return img;
	}

	public FileFilter dostanFileFilter() {
		return new JPGFilter();
	}

	/**
	 * save the image as JPEG using Sun's proprietary encoder.
	 */
	public void uloz(OutputStream os, String typ) throws IOException {
		// typ is not read, so the output is always JPEG; os is closed whether or not the encode
		// succeeds, and a failed encode reaches the caller.
		JPEGImageEncoder jpgie = JPEGCodec.createJPEGEncoder(os);
		try {
			jpgie.encode(img);
		} finally {
			os.close();
		}
	}
}
