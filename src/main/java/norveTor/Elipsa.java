/*
 * Ellipse tool that reuses the two-corner input of Obdelnikovy; one Ellipse2D is registered once
 * and refitted to points 0 and 2 before each use.
 */
package norveTor;

import java.awt.Shape;
import java.awt.geom.Ellipse2D;

/**elipsa patřící mezi obdélníkové nástroje, odvozená od třídy Obdelnikovy. */
public class Elipsa extends Obdelnikovy {
	private Ellipse2D.Float r = new Ellipse2D.Float();
	private Vykreslovane v = new Vykreslovane();
	
	public Elipsa() { v.pridej(r); }
	
	public Shape dostanTvar() {
		nastavTvar();
		return r;
	}
	
	public Vykreslovane dostanVykreslovane() {
        nastavTvar();
        v.nastavNaZacatek();
        return v;
    }
    
    /**
     * The bounding box works whatever the drag direction: corners (10,30) and (4,12) give x=4,
     * y=12, width 6, height 18.
     */
    protected void nastavTvar() {
		r.x = Math.min(dostanBod(0).x,dostanBod(2).x);
		r.y = Math.min(dostanBod(0).y,dostanBod(2).y);
		r.width = Math.abs(dostanBod(2).x-dostanBod(0).x);
		r.height = Math.abs(dostanBod(2).y-dostanBod(0).y);
	}
}
