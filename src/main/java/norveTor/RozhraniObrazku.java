package norveTor;

import java.awt.Image;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.swing.filechooser.FileFilter;

/**
 * Rozhrani pro obrazek.
 */
public interface RozhraniObrazku {
	/**
	 * Implementuje metodu, ktera prijme vykreslovaci objekty a
	 * vykresli je do sebe.
	 */
	public void kresli(Iterator i);

	/**
	 * Metoda, ktera vrati kus obrazovky ohraniceny
	 * bounds deseho argumentu.
	 */
	public BufferedImage vyrizni(Shape s);

	/**
	 * Metoda vlozi obrazek do sebe
	 */
	public void vlozObrazek(Image i, int x, int y, int w, int h);

	/**
	 * Ulozi se do proudu
	 */
	public void uloz(OutputStream os, String typ) throws IOException;

	/**
	 * Metoda vrati snad cele BufferedImage.
	 */
	public BufferedImage dostanObrazek();

	/**
	 * Filter for file choosers that matches the format this image writes in uloz.
	 */
	public FileFilter dostanFileFilter();
}
