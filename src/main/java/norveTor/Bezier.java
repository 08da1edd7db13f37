/*
 * Models a cubic Bézier tool as four points: start, two control points and end. A single
 * CubicCurve2D is registered once in the Vykreslovane list, and each dostanTvar or
 * dostanVykreslovane call copies the current points into it first, so callers always get that same
 * curve object, up to date.
 */
package norveTor;

import java.awt.Shape;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Point2D;

/**bézierova křivka patřící mezi nástroje. 
 * křivka je určena 4 body: počátečním, dvěma řídícími a koncovým.*/
public class Bezier extends Nastroj {
	private Point2D.Float[] body;
	private CubicCurve2D.Float c;
	private Vykreslovane v;
	
	public Bezier() {
		body = new Point2D.Float[4];
		c = new CubicCurve2D.Float();
		v = new Vykreslovane();
		for(int i=0; i<4; i++) body[i] = new Point2D.Float();
		v.pridej(c);
	}
	
	public Point2D.Float dostanBod(int i) {
		if(i<4) return body[i];
		else return null;
	}
	
	public Shape dostanTvar() {
		nastavTvar();
		return c;
	}
	
	/**
	 * Indices 0–3 are start, control 1, control 2 and end; an index of 4 or more is silently
	 * ignored.
	 */
	public void nastavBod(int i, float x, float y) {
		if(i<4) {body[i].x=x; body[i].y=y;}
	}
	
	/**nastaví koncový bod a řídící body umístí doprostřed mezi počáteční a koncový bod. */
	public void nastavPosledniBod(float x, float y) {
		// Worked example: start (0,0), end (10,20) gives midpoint (5,10), so control 1 becomes
		// (4,9) and control 2 (5,10); the −1 offset keeps the two control points from coinciding.
		nastavBod(3,x,y);
		Point2D.Float ctrl1 = new Point2D.Float
			((body[0].x+body[3].x)/2-1, (body[0].y+body[3].y)/2-1),
			ctrl2 = new Point2D.Float
			((body[0].x+body[3].x)/2, (body[0].y+body[3].y)/2);
		nastavBod(1,ctrl1);
        nastavBod(2,ctrl2);
    }
    
    public Vykreslovane dostanVykreslovane() {
    	nastavTvar();
        v.nastavNaZacatek();
        return v;
    }
    
    /**
     * Must run before the curve is handed out, because nastavBod changes only the points array,
     * not the curve.
     */
    protected void nastavTvar() {
        c.x1=body[0].x; c.y1=body[0].y;
        c.ctrlx1=body[1].x; c.ctrly1=body[1].y;
        c.ctrlx2=body[2].x; c.ctrly2=body[2].y;
        c.x2=body[3].x; c.y2=body[3].y;
    }
}
