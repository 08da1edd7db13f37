/*
 * Paints the inherited Tuzka path in white with a square-capped, round-joined stroke of the given
 * width, and grows the reported bounds by that width on each side.
 */
package norveTor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Stroke;

/**
 * Guma - tuzka kreslici bilou barvou
 */
public class Guma extends Tuzka
{
  private BasicStroke bs;
  private float sirka;

  /**
    * Konstruktor
    * @param sirka sirka gumy v pixelech
    */
  public Guma(float sirka)
  {
      this.sirka = sirka;
      bs = new BasicStroke(sirka,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_ROUND);
    }
  
    
    public void vykresli(Graphics2D g) {
      // Saving and restoring stroke and paint leaves g as it was for later drawing.
      Stroke pomocna = g.getStroke();
      Paint p = g.getPaint();
      g.setPaint(Color.white);
      g.setStroke(bs);
      super.vykresli(g);
      g.setStroke(pomocna);
      g.setPaint(p);
    }

    public Rectangle dostanMaleBounds() {
      Rectangle r = super.dostanMaleBounds();
      // Width 4 turns bounds (10,10,20,20) into (6,6,28,28).
      r.x = (int)(r.x - sirka);
      r.y = (int)(r.y - sirka);
      r.width = (int)(r.width + 2*sirka);
      r.height = (int)(r.height + 2*sirka);
      return r;
    }
}
