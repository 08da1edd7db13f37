/*
 * Freehand tool state: the first point restarts one shared path, and the last point extends it
 * with a straight segment. The same path object serves as the tool's shape, its edit bounds and an
 * entry in its drawable list.
 */
package norveTor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class VyberTuzka extends Nastroj {

    private GeneralPath gp = new GeneralPath();
    private Vykreslovane v = new Vykreslovane();

    /**
     * Draw list order: a 1-unit stroke, a false flag, gray, then the path.
     */
    public VyberTuzka() {
        v.pridej(new BasicStroke(1.0F));
        v.pridej(new Boolean(false));
        v.pridej(Color.gray);
        v.pridej(gp);
    }

    public void nastavBod(int i, float x, float y) {
    }

    public void nastavPosledniBod(float x, float y) {
        gp.lineTo(x, y);
    }

    public void nastavPrvniBod(float x, float y) {
        gp.reset();
        gp.moveTo(x, y);
    }

    public Point2D.Float dostanBod(int i) {
        return null;
    }

    public Shape dostanTvar() {
        return gp;
    }

    public Vykreslovane dostanVykreslovane() {
        v.nastavNaZacatek();
        return v;
    }

    public Rectangle dostanEditBounds() {
        return gp.getBounds();
    }
}
