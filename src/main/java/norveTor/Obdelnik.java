package norveTor;

import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/**
 * Nastroj obdelnik
 */
public class Obdelnik extends Obdelnikovy
{
    Rectangle2D.Float rect = new Rectangle2D.Float();
    private Vykreslovane v = new Vykreslovane();
    
    /**
     * Konstruktor
     */
    public Obdelnik()
    {
      // rect is added once; later changes to it reach v in place.
      v.pridej(rect);
    }
  
    /**
     * Metoda vraci tvar, nutno pro spravny vypocet jak vyplne, tak kolmeho ohraniceni okolo tvaru
     * @return tvar daneho obrazce
     */
    public Shape dostanTvar()
    {
      nastavTvar();
      return rect;
    }
    
    /**
     * Metoda vraci kolekci vykreslovanych objektu obrazce
     * @return kolekce vykreslovanych objektu
     */
    public Vykreslovane dostanVykreslovane()
    { 
      nastavTvar();
      v.nastavNaZacatek();
      return v;
    }

    protected void nastavTvar()
    {
      // Uses the diagonal corners 0 and 2 and keeps width and height non-negative whichever way
      // the user dragged. For example, (30,5) and (10,20) give x 10, y 5, width 20, height 15.
      rect.x = Math.min(dostanBod(0).x,dostanBod(2).x);
      rect.y = Math.min(dostanBod(0).y,dostanBod(2).y);
      rect.width = Math.abs(dostanBod(2).x - dostanBod(0).x);
      rect.height = Math.abs(dostanBod(2).y - dostanBod(0).y);
    }
}
