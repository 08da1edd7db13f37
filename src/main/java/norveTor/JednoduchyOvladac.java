package norveTor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.util.Iterator;

/**
 * Jednoduchy ovladac
 */
public class JednoduchyOvladac
{
    /**
     * Mode codes kept in co.
     */
    public static final int EDIT = 1;
  
    public static final int NOVE = 2;
  
    public static final int NIC = -1;

    public static final int VYBER = 3;

    public static final int EDITVYBER = 4;

    /**
     * Current mode. A release turns NOVE into EDIT and VYBER into EDITVYBER. A right-button release,
     * smaz, or a press that hits no handle, returns EDIT or NOVE to NOVE and VYBER or EDITVYBER to
     * VYBER.
     */
    private int co;

    private boolean vypln;

    private RozhraniObrazku obr;

    private Rectangle r = new Rectangle();

    /**
     * Only r2 starts allocated, so dostanBounds returns r2 unwidened until r1 is first set.
     */
    private Rectangle r1,r2 = new Rectangle();

    private Nastroj go;

    private Object nastroj;

    private Paint paint = Color.black;

    private Stroke stroke = new BasicStroke();

    private Composite composite;

    private PixNastroj pixobj;

    /**
     * Konstruktor
     * @param x sirka vykresleneho obrazku
     * @param y vyska vykresleneho obrazku
     */
    public JednoduchyOvladac(int x, int y)
    {
        obr = new Obrazek(x,y);
    }

    /**
     * Metoda kterou je volan v pripade zmacknuti list tlacitka
     * @param e MouseEvent
     */
    public void zmacknuto(MouseEvent e)
    {
      // Right-button presses are ignored here; uvolneno treats a right release as finishing the
      // shape.
      if((e.getModifiers() & e.BUTTON3_MASK) == 0)
      {
        pixobj = null;
        if(nastroj != null && co == NOVE)
        {
          if(nastroj instanceof Nastroj)
          {
              go = (Nastroj)nastroj;
           
              // Both points start at the press point, so the new shape has zero size until it is
              // dragged.
              go.nastavPrvniBod(e.getPoint());
              
              go.nastavPosledniBod(e.getPoint());
          }
          if(nastroj instanceof PixNastroj) 
          {
            pixobj = (PixNastroj)nastroj;
            pixobj.zmacknuto(e);
            // The pixel tool's bounds start as the press point with zero size, and r1 refers to
            // the same rectangle.
            r2 = new Rectangle();
            r2.x = e.getX();
            r2.y = e.getY();
            r1 = r2;
            dodelej();
          }
        }
        else if(go != null && (co == EDIT || co == EDITVYBER))
          {
            if(!go.zasahniBod(e.getPoint()))
            {
                // The shape is drawn while co still holds EDIT or EDITVYBER, so dodelej skips
                // painting a selection. go and co must change before the recursive call, which
                // then treats the same press as the start of a new shape instead of coming back
                // here.
                dodelej();
                go = null;
                if (co == EDITVYBER) co = VYBER;
                else co = NOVE;
                zmacknuto(e);
            }
            else 
            {
              go.nastavZasazenyBod(e.getPoint());
              r1 = go.dostanEditBounds();
            }
          }
        else if (co == VYBER)
          {
            // In selection mode every press starts a new selection from the chosen tool.
            go = (Nastroj)nastroj;
            go.nastavPrvniBod(e.getPoint());
            go.nastavPosledniBod(e.getPoint());
          }
      }
    }

    /**
     * Metoda kterou je volan v pripade uvolneni list tlacitka
     * @param e MouseEvent
     */
    public void uvolneno(MouseEvent e){
        if((e.getModifiers() & e.BUTTON3_MASK) == 0)
        {
          // The previous bounds stay in r2 so dostanBounds covers both the old and the new extent
          // for repainting.
          r2 = r1;
          if(go != null && co == NOVE)
          {
              go.nastavPosledniBod(e.getPoint());
              co = EDIT;
          }
          else if(go != null && (co == EDIT || co == EDITVYBER))
          { 
              go.nastavZasazenyBod(e.getPoint());
          }
          else if(go != null && co == VYBER)
          {
              go.nastavPosledniBod(e.getPoint());
              co = EDITVYBER;
          }
          if(go != null) r1 = go.dostanEditBounds();
          if(pixobj != null) 
          {
            // Bounds are read before the tool sees the release, and the tool is dropped only after
            // dodelej has drawn it.
            r1 = pixobj.dostanMaleBounds();
            pixobj.uvolneno(e);
            dodelej();
            pixobj = null;
          }
      }
      else 
      {
        // Commits the shape, unless it is a selection, and goes back to creating a new one.
        dodelej();
        go = null;
        if(co == VYBER || co == EDITVYBER) co = VYBER;
        else co = NOVE;
      }
    }
    
    /**
     * Metoda kterou je volan v pripade tazeni mysi.
     * @param e MouseEvent
     */
    public void tazeno(MouseEvent e){
      if((e.getModifiers() &  e.BUTTON3_MASK) == 0) 
      {
        // As in uvolneno, r2 keeps the bounds from before this drag step.
        r2 = r1;
        if(go != null && (co == NOVE || co == VYBER))
          go.nastavPosledniBod(e.getPoint());
        else if(go != null && (co == EDIT || co == EDITVYBER))
          go.nastavZasazenyBod(e.getPoint());
        if(go != null) r1 = go.dostanEditBounds();
        if(pixobj != null) 
        {
          pixobj.tazeno(e);
          r1 = pixobj.dostanMaleBounds();
        }
      }
    }
    
    /**
     *  Metoda vraci nastrojovy objekt.
     *
     *  @return prave vybrany nastroj
     */
    public Object dostanNastroj() { return nastroj; }

    /**
     *  Metoda vraci objekt typu RozhraniObrazku.
     *
     *  @return objekt RozhraniObrazku
     *  @see Obrazek
     */
    public RozhraniObrazku dostanObjRozObr() { return obr; }

    /**
     *  Metoda vraci obrazek, na ktery se kresli
     * 
     *  @return obrazek 
     */
    public Image dostanObrazek() { return obr.dostanObrazek(); }

    
    /**
     *  Metoda vraci cislo ktere ma urcovat momentlni akci.
     * 
     * @return cislo, ktere urci akci    
     */
    public int coMaDelat() { return co;}

    /**
     * Metoda vraci nastaveni paintu 
     * @return nastaveny paint
     */
    public Paint dostanPaint() { return paint; }

    /**
     * Metoda vraci nastaveni stroku 
     * @return nastaveny stroke
     */
    public Stroke dostanStroke() { return stroke; }

    /**
     * Metoda vraci nastaveni compositu 
     * @return nastaveny composite
     */
    public Composite dostanComposite() { return composite; }

    /**
     * Metoda vraci true, pokud je nastaven jako cil vykreslovani vypln, jinak false
     * @return vypln
     */
    public boolean dostanVypln() { return vypln; }



    /** 
     * Metoda nastavi cislo, ktere urci momentalni akci
     * @param i
     */
    public void nastavCoMaDelat(int i) { co = i; }

    /**
     * Metoda nastavi paint
     * @param p paint
     */
    public void nastavPaint(Paint p) { paint = p; }

    /**
     * Metoda nastavi nastroj
     * @param o nastroj
     */
    public void nastavNastroj(Object o) 
    { 
      // Switching tools discards any shape in progress without drawing it.
      nastroj = o; 
      go = null; 
      pixobj = null;
    }

    /**
     * Zrusi prave editovany obrazec
     */
    public void smaz()
    {
      go = null;
      if(co == VYBER || co == EDITVYBER) co = VYBER;
      else co = NOVE;
    }

    /**
     * Metoda nastavi stroke
     * @param s stroke
     */
    public void nastavStroke(Stroke s) { stroke = s; }

    /**
     * Metoda nastavi composite
     * @param c composite
     */
    public void nastavComposite(Composite c) { composite = c; }

    /**
     * Nastavi vykreslovani a jako vypln, nastavi na true, jinak false
     * @param b
     */
    public void nastavVypln(boolean b) { vypln = b; }

    /**
     * Metoda nastavi Obrazek, na ktery se bude vykreslovat
     * @param o objekt implementujici rozhrani RozhraniObrazku
     */
    public void nastavObrazek(RozhraniObrazku o) { obr = o; }
 

    /**
     * Metoda, ktera vykresli daný obrazec na Obrazek, ktery je zadan metodou nastavObrazek
     */
    public void vykresli()
    {
      Vykreslovane vykr=null;
      Vykreslovane v = new Vykreslovane();
      // The fill flag, composite, paint and stroke are added before the shape parts, so they lead
      // the sequence handed to obr.kresli.
      v.pridej(new Boolean(vypln));
      v.pridej(composite);
      v.pridej(paint);
      v.pridej(stroke);
      if(go != null) 
      {  
        vykr = go.dostanVykreslovane();
        while(vykr.hasNext()) v.pridej(vykr.next());
      }
      if(pixobj != null) v.pridej(pixobj);

      obr.kresli(v); 
    }


    /**
     *  Metoda vraci hodnotu true, pokud je rozpracovany nejaky obrazec nebo pixelovy nastroj.
     */
    public boolean nejakaZmena() 
    { return go != null && co != NIC || pixobj != null; }

    /**
     * Metoda vraci kolekci vykreslovanych objektu potrebnych pro edit
     * @return kolekce vykreslovanych editacnich objektu
     */
    public Iterator dostanEditVykresleni()
    {
      Vykreslovane v = new Vykreslovane();
      v.pridej(new Boolean(vypln));
      v.pridej(composite);
      v.pridej(paint);
      v.pridej(stroke);
      if(go != null)
      {
        Vykreslovane vykr = go.dostanEditVykreslovane();
        while(vykr.hasNext()) v.pridej(vykr.next());
      }
      if(pixobj != null) v.pridej(pixobj);
      return v;
    }

    /**
     * Metoda vraci Shape editacnich bodu obrazce.
     * @return mista editacniho obrazce
     */
    public Shape dostanEditBody()
    {
      if(go != null)
        return go.dostanEditBody();
      return null;
    }

    /**
     *  Metoda vraci ohraniceni ve kterem jsou zahrnute vykreslujici veci pro dany moment, tedy zmena oblasti Obrazku.
     *
     */

    public Rectangle dostanBounds()
    {
      // Union of r1 and r2, grown by the stroke width on every side; strokes other than
      // BasicStroke count as width 1. For example, r1 (10,10,5,5), r2 (20,20,5,5) and width 2 give
      // (8,8,21,21). The same r is reused and returned on each call.
      if (r2 != null)
      {
        if(r1 != null)
        {
          float pom = 1;
          if (stroke instanceof BasicStroke) pom = ((BasicStroke)stroke).getLineWidth();
          r.x = Math.min(r1.x,r2.x) - (int)pom;
          r.y = Math.min(r1.y,r2.y) - (int)pom;
          r.width = Math.max(r1.x + r1.width,r2.x + r2.width) - r.x + 2*(int)pom;
          r.height = Math.max(r1.y + r1.height,r2.y + r2.height) - r.y + 2*(int)pom;
          return r;
        }
        else return r2;
      }
      else return null;
    }

    /**
     * Metoda vykresli obrazec na obrazek, pokud se nejedna o vyber
     */
    public void dodelej() 
    { if(co != VYBER && co != EDITVYBER) vykresli(); }

    /**
     * Metoda vraci Shape tvaru, (nutno pro rotaci, zoom atd.)
     * @return tvar daneho obrazce
     */
    public Shape dostanTvar()
    {
      if(go != null) return go.dostanTvar();
      return null;
    }
    
    /**
     *  Metoda vraci vybranou cast obrazku, mimo vybrany tvar pruhlednou, nebo null, pokud neni nic vybrano.
     *
     */
    
    public ImageProducer dostanVyber()
    { 
      // Only the selection modes with a shape produce a cut-out.
      if((co == VYBER || co == EDITVYBER) && go != null) 
      {
        BufferedImage vyrez = obr.vyrizni(go.dostanTvar());
        if(vyrez == null) return null;
        // The mask takes the size of the shape's bounds and starts at the cut-out's corner,
        // which lies on the picture.
        Shape s = go.dostanTvar();
        Rectangle b = s.getBounds();
        BufferedImage maska = new BufferedImage(b.width,b.height,BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g = maska.createGraphics();
        g.translate(-Math.max(b.x,0),-Math.max(b.y,0));
        g.setColor(Color.blue);
        g.fill(s);
        g.dispose();
        PruhlednostFilter pf = new PruhlednostFilter(Color.blue.getRGB(),maska);
        FilteredImageSource fip = new FilteredImageSource(vyrez.getSource(),pf);
        return fip; 
      }
      return null; 
    }
}
