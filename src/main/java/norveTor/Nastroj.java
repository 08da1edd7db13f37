package norveTor;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Nastroj - Abstraktni nastavitel nastroj
 */
public abstract class Nastroj 
{
  /**
   * Index of the handle last hit by zasahniBod, or -1 after a miss, in which case
   * nastavZasazenyBod does nothing.
   */
  protected int actual;
  /**
   * Handle box of 10 by 10. Only its size matters, since x and y are moved to each point before
   * use.
   */
  protected Rectangle2D.Float r = new Rectangle2D.Float(-10,-10,10,10);

  /**
    * Metoda nastavi bod na hodnoty x, y a oznaci ho jako i-ty bod v poradi, ktere urci jeden zde uz fixne zadany tvar,
    * Kazty tvar, tedy i Nastroj, ma vypsane ktere body na co nastavuji
    * @param i index bodu
    * @param x x souranice noveho bodu
    * @param y y souranice noveho bodu
    */
  public abstract void nastavBod(int i, float x, float y);

  /**
    * Metoda nastavi posledni bod na hodnoty x, y
    * Kazty tvar, tedy i Nastroj, ma vypsane ktere body na co nastavuji
    * @param x x souranice noveho bodu
    * @param y y souranice noveho bodu
    */
  public abstract void nastavPosledniBod(float x, float y);

  /**
    * Metoda vraci bod
    * @param i index bodu, ktery je nam zapotrebi
    * @return bod na zadanem indexu
    */
  public abstract Point2D.Float dostanBod(int i);

  /**
    * Metoda vraci tvar, nutno pro spravny vypocet jak vyplne, tak kolmeho ohraniceni okolo tvaru
    * @return tvar daneho obrazce
    */
  public abstract Shape dostanTvar();
  
  /**
    * Metoda vraci kolekci vykreslovanych objektu obrazce
    * @return kolekce vykreslovanych objektu
    */
  public abstract Vykreslovane dostanVykreslovane();
  /**
   * Shapes with no extra editing decorations show the same items while being edited.
   */
  public Vykreslovane dostanEditVykreslovane() { return dostanVykreslovane(); }
  
  /**
    * Metoda vraci Shape mist, kde je mozo zasahnout myši, a tedy upravit dany tvar
    * @return mista editacniho obrazce
    */
  public Shape dostanEditBody()
  {
    GeneralPath gp = new GeneralPath();
    gp.moveTo(0,0);
    // Loops run until dostanBod returns null, so every subclass must return null just past its
    // last index.
    for(int i = 0; dostanBod(i) != null; i++)
    { 
      // Centres the box on the point: a point at (50,40) gives a handle from (45,35) to (55,45).
      r.x = dostanBod(i).x - r.width/2;
      r.y = dostanBod(i).y - r.height/2;
      gp.append(r,false);
    }
    return gp;
  }
  
  /**
    * Metoda vraci rectangle ohraniceni obrazce vcetne jeho editacnich bodu.
    * @return ohraniceni editacniho obrazce
    */
  public Rectangle dostanEditBounds()
  {
    GeneralPath gp = new GeneralPath();
    // Bounds cover the shape plus its handles, so repainting also clears handles that have moved.
    gp.append(dostanTvar(),false);
    gp.append(dostanEditBody(),false);
    return gp.getBounds();
  }

  /**
    * Metoda nastavi zasahnuty bod na hodnotu x, y, pokud je pro to vhodny
    * @param x x souranice noveho bodu
    * @param y y souranice noveho bodu
    */
  public void nastavZasazenyBod(float x, float y) 
  {
    if(actual != -1) nastavBod(actual,x,y); 
  }
  
  /**
    * Metoda zjisti jestli x, y souradnice, zasahly bod nejakeho editacniho objektu.
    * Prizpusobuje se zde pohledu velikosti rectangular.
    * @param x x souranice noveho bodu
    * @param y y souranice noveho bodu
    */
  public boolean zasahniBod(float x, float y)
  {
    actual = dostanZasazenyBod(x,y);
    return actual != -1;
  }

  /**
    * Metoda nastavi prvni bod (index 0) na hodnoty x, y.
    * @param x x souranice noveho bodu
    * @param y y souranice noveho bodu
    */
  public void nastavPrvniBod(float x, float y) { nastavBod(0,x,y); }
  public void nastavPrvniBod(Point2D.Float p) { nastavPrvniBod(p.x,p.y); }
  public void nastavPrvniBod(Point p) { nastavPrvniBod(p.x,p.y); }

  /**
    * Metoda zjisti jestli x, y souradnice, zasahly bod nejakeho editacniho objektu, kdyz ano vrati index jeho bodu.
    * Prizpusobuje se zde pohledu velikosti rectangular.
    * @param x x souranice noveho bodu
    * @param y y souranice noveho bodu
    * @return -1 pokud minula, jinak idx editacního bodu
    */
  protected int dostanZasazenyBod(float x, float y)
  {
    // Moves the shared box r. When handles overlap, the first point whose box contains (x,y) wins.
    for(int i = 0; dostanBod(i) != null; i++)
    { 
      Point2D.Float p = dostanBod(i);
      r.x = p.x - r.width/2;
      r.y = p.y - r.height/2;
      if(r.contains(x,y)) return i;
    }
    return -1;
  }

  public void nastavZasazenyBod(Point p) { nastavZasazenyBod(p.x,p.y); }
  public void nastavZasazenyBod(Point2D.Float p) { nastavZasazenyBod(p.x,p.y); }

  public void nastavBod(int i, Point p) { nastavBod(i,p.x,p.y); }
  public void nastavBod(int i, Point2D.Float p) { nastavBod(i,p.x,p.y); }

  public void nastavPosledniBod(Point p) { nastavPosledniBod(p.x,p.y); }
  public void nastavPosledniBod(Point2D.Float p) { nastavPosledniBod(p.x,p.y); }

  public boolean zasahniBod(Point p) { return zasahniBod(p.x,p.y); }
  public boolean zasahniBod(Point2D.Float p) { return zasahniBod(p.x,p.y); }
}
