package norveTor;

import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

/**
 * Nastroj kruznice
 */
public class Kruznice extends Nastroj
{
    /**
     * Point 0 is the centre and point 1 a point on the circle; the radius is their distance.
     */
    private Point2D.Float body[] = new Point2D.Float[2];

    private Ellipse2D.Float e = new Ellipse2D.Float();
    
    private Vykreslovane v = new Vykreslovane();
    
    /**
     * Konstruktor
     */
    public Kruznice()
    {
      for(int i = 0; i < 2; i++)
        body[i]= new Point2D.Float();
      // The same ellipse and collection are handed out on every call and updated in place by
      // nastavTvar.
      v.pridej(e);
    }

    /**
     * Metoda vraci tvar, nutno pro spravny vypocet jak vyplne, tak kolmeho ohraniceni okolo tvaru
     * @return tvar daneho obrazce
     */
    public Shape dostanTvar()
    {
      nastavTvar();
      return e;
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

    /**
     * Metoda nastavi bod na hodnoty x, y a oznaci ho jako i-ty bod v poradi, ktere urci jeden zde uz fixne zadany tvar,
     * Zde je bod 0 stred kruznice a bod 1 bod na kruznici; posun bodu 0 posune i bod 1
     * @param i index bodu
     * @param x x souranice noveho bodu
     * @param y y souranice noveho bodu
     */
    public void nastavBod(int i,float x, float y)
    {
      if(i == 1) { body[1].x = x; body[1].y = y; }
      else if(i == 0) 
      {
        // Point 1 keeps its offset from the centre, so the radius stays. For example, centre
        // (10,10), point (15,10) and new centre (20,5) move point 1 to (25,5).
        float x1 = dostanBod(1).x - dostanBod(0).x + x;
        float y1 = dostanBod(1).y - dostanBod(0).y + y;
        body[0].x = x;
        body[0].y = y;
        nastavBod(1,x1,y1);
      }
    }

    /**
     * Metoda transformuje body na tvar kruznice
     */
    protected void nastavTvar()
    {
      float polomer = (float)dostanBod(0).distance(dostanBod(1));
      e.x = body[0].x - polomer;
      e.y = body[0].y - polomer;
      e.width = 2*polomer;
      e.height = 2*polomer;
    }
    
    /**
     * Metoda vraci bod
     * @param i index bodu, ktery je nam zapotrebi, v tomto pripade jeden z idx{0,1}
     * @return bod na zadanem indexu
     */
    public Point2D.Float dostanBod(int i)
    {
      // Returning null past index 1 ends the point loops in Nastroj.
      if (i < 2) return body[i];
      else return null;
    }

    /**
     * Metoda pro to zadat koncovy bod, koncovy bod je v tomto pripade bod s indexem 1
     * @param x x souradnice
     * @param y y souradnice
     */
    public void nastavPosledniBod(float x, float y) { nastavBod(1,x,y); }
}
