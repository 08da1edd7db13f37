/*
 * Line-segment tool with two end points; the line shape is rebuilt from them each time the shape
 * or its drawing list is requested.
 */
package norveTor;

import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

public class Usecka extends Nastroj {
	private Point2D.Float[] body = new Point2D.Float[2];
	private Line2D.Float l = new Line2D.Float();
	/**
	 * Holds the line object itself, so updating l through nastavTvar also updates what this list
	 * draws.
	 */
	private Vykreslovane v = new Vykreslovane();

	public Usecka() {
		v.pridej(l);
		for (int i = 0; i < 2; i++)
			body[i] = new Point2D.Float();
	}

	public Shape dostanTvar() {
		nastavTvar();
		return l;
	}

	public Vykreslovane dostanVykreslovane() {
		nastavTvar();
		// Rewinds the list so the caller iterates it from the first item.
		v.nastavNaZacatek();
		return v;
	}

	public Point2D.Float dostanBod(int i) {
		if (i < 2)
			return body[i];
		else
			return null;
	}

	/**
	 * Indexes from 2 upward are ignored.
	 */
	public void nastavBod(int i, float x, float y) {
		if (i < 2) {
			body[i].x = x;
			body[i].y = y;
		}
	}

	public void nastavPosledniBod(float x, float y) {
		nastavBod(1, x, y);
	}

	protected void nastavTvar() {
		l.setLine(dostanBod(0), dostanBod(1));
	}
}
