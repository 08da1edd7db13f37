package norveTor;

import java.awt.Shape;
import java.awt.geom.Point2D;

/**
 * Obdelnikovy
 */
public abstract class Obdelnikovy extends Nastroj
{
  private Point2D.Float body[] = new Point2D.Float[4];
  
  /**
    * Konstruktor
    */
  public Obdelnikovy()
  {
    for(int i = 0; i < 4; i++)
      body[i]= new Point2D.Float();
  }
  
  /**
    * Metoda vraci bod
    * @param i index bodu, ktery je nam zapotrebi, v tomto pripade jeden z idx{0,1,2,3}
    * @return bod na zadanem indexu
    */
  public Point2D.Float dostanBod(int i)
  {
    // Null outside 0 to 3 ends the point loops in Nastroj.
    if (i < 4 && i >= 0) return body[i];
    else return null;
  }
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
    * Metoda nastavi bod na hodnoty x, y a oznaci ho jako i-ty bod v poradi, ktere urci jeden zde uz fixne zadany tvar,
    * Zde se zaroven upravi souradnice sousednich rohu, aby body tvorily obdelnik
    * @param i index bodu
    * @param x x souranice noveho bodu
    * @param y y souranice noveho bodu
    */
  public void nastavBod(int i,float x, float y)
  { 
    if(i < 4 && i > -1)
    {
      // Corners 0 and 3 share x, as do 1 and 2; corners 0 and 1 share y, as do 2 and 3, so 0 and 2
      // are opposite. Setting 0 to (1,2) and then 2 to (5,6) gives corners (1,2), (5,2), (5,6) and
      // (1,6).
      body[i].x = body[3-i].x = x;
      body[i].y = body[(5-i)%4].y = y;
    }
  }

  /**
    * Metoda nastavi posledni bod na hodnoty x, y
    * Zde je poslednim bodem bod s indexem 2, diagonalni k bodu 0.
    * @param x x souranice noveho bodu
    * @param y y souranice noveho bodu
    */
  public void nastavPosledniBod(float x, float y) { nastavBod(2,x,y); }
}
