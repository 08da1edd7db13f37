/*
 * Main window of the bitmap editor: a scrollable ObrComponent canvas under a menu bar whose items
 * act on the canvas's controller, reached through obr.dostanOvladac(). Drawing tools are installed
 * through nastavNastroj, which finishes the current work, switches the controller to NOVE mode,
 * sets the tool and repaints. The selection tools instead set VYBER mode directly. The frame
 * implements Nastavitelne, so the colour, gradient, pen and new-image dialogs and the colour and
 * zoom listeners report their results back through nastavPaint, nastavStroke, nastavLupu and
 * nastavObrazek. Copy and paste share the img field, and saving always writes JPEG.
 */
package norveTor;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Container;
import java.awt.GradientPaint;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.ImageProducer;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileFilter;

/**hlavní třída aplikace. */
public class Editor extends JFrame implements Nastavitelne {
	/**
	 * The canvas starts at 400×400; opening or creating an image resizes it through
	 * nastavVelikost.
	 */
	private ObrComponent obr = new ObrComponent(400,400);
    private JMenuItem vyplnit;
    /**
     * Eraser width handed to every new Guma; nothing in this class changes it.
     */
    private int sirkaGumy = 10;
    /**
     * Last copied selection; null until the first successful copy, which disables paste.
     */
    private Image img;
    /**
     * Parallel to colors: the label at index i names the colour at index i, so both arrays must
     * keep the same length and order.
     */
    private String[] strs = {"Bílá", "Černá", "Červená", "Modrá", "Oranžová", "Zelená", "Žlutá"};
    private Color[] colors = {Color.white, Color.black, Color.red, Color.blue, Color.orange, Color.green, Color.yellow};
    
	public Editor() {
		super("Jednoduchý bitmapový editor");
        setSize(400,400);
		Container pane = getContentPane(); 
        pane.setLayout(new BorderLayout());
        JScrollPane jsp = new JScrollPane(obr);
        pane.add(jsp,BorderLayout.CENTER);
        // Closing the window ends the whole JVM with status 0, with no save prompt.
        addWindowListener(new WindowAdapter() {
        	public void windowClosing(WindowEvent evt) {
        		System.exit(0);
        	}
        });
        
        //hlavní menu
        JMenuBar jmb = new JMenuBar();
        setJMenuBar(jmb);
        JMenu soubor = new JMenu("Soubor");
        JMenuItem novy = new JMenuItem("Nový");
        soubor.add(novy);
        JMenuItem otevrit = new JMenuItem("Otevřít");
        soubor.add(otevrit);
        JMenuItem ulozit = new JMenuItem("Uložit");
        soubor.add(ulozit);
        soubor.addSeparator();
		jmb.add(soubor);
		
		JMenu upravy = new JMenu("Úpravy");
		JMenuItem vybrat = new JMenuItem("Vybrat");
		upravy.add(vybrat);
		JMenuItem vybrat2 = new JMenuItem("Vybrat tužkou");
		upravy.add(vybrat2);
		upravy.addSeparator();
		JMenuItem kopirovat = new JMenuItem("Kopírovat");
		upravy.add(kopirovat);
		JMenuItem vlozit = new JMenuItem("Vložit");
		upravy.add(vlozit);
		upravy.addSeparator();
		JMenuItem smazat = new JMenuItem("Smazat");
		upravy.add(smazat);
		jmb.add(upravy);
		
		JMenu nastroje = new JMenu("Nástroje");
		JMenuItem usecka = new JMenuItem("Úsečka");
		nastroje.add(usecka);
		JMenuItem obdelnik = new JMenuItem("Obdélník");
		nastroje.add(obdelnik);
		JMenuItem kruznice = new JMenuItem("Kružnice");
		nastroje.add(kruznice);
		JMenuItem elipsa = new JMenuItem("Elipsa");
		nastroje.add(elipsa);
		JMenuItem bezier = new JMenuItem("Beziérova křivka");
		nastroje.add(bezier);
		JMenuItem tuzka = new JMenuItem("Tužka");
		nastroje.add(tuzka);
		nastroje.addSeparator();
		JMenuItem guma = new JMenuItem("Guma");
		nastroje.add(guma);
		nastroje.addSeparator();
		JMenuItem vylit = new JMenuItem("Vylít barvu");
		nastroje.add(vylit);
		jmb.add(nastroje);
		
		JMenu styl = new JMenu("Styl");
		// Kept as a field because the fill listener reads its checked state later through
		// dostanVyplnit.
		vyplnit = new JCheckBoxMenuItem("Vyplnit");
		styl.add(vyplnit);
		styl.addSeparator();
		JMenuItem barva = new JMenuItem("Vybrat barvu");
		styl.add(barva);
		JMenu barva2 = new JMenu("Barva");
        styl.add(barva2);
        JMenuItem[] jm = new JMenuItem[strs.length];
        // Each colour item gets its own BarvaListener bound to one colour, with this frame as the
        // target of nastavPaint.
        for (int i=0; i<jm.length; i++) {
        	jm[i] = new JMenuItem(strs[i]);
        	barva2.add(jm[i]);
        	jm[i].addActionListener(new BarvaListener(colors[i], this));
        }
		JMenuItem gradient = new JMenuItem("Barevné přechody");
		styl.add(gradient);
		styl.addSeparator();
		JMenuItem pero = new JMenuItem("Pero");
		styl.add(pero);
		jmb.add(styl);
        
        JMenu lupa = new JMenu("Lupa");
        // The array only holds items while they are built. The first loop fills slots 5 down to 2,
        // the second fills slots 4 to 7, so slots 4 and 5 are reused after their items are already
        // in the menu. The menu order is 1/5, 1/4, 1/3, 1/2, 1, 2, 3, 4.
        JMenuItem[] items = new JMenuItem[10];
        for (int i=5; i>1; i--) {
        	items[i] = new JMenuItem ("1/"+i+" krát");
        	// Integer i gives a fractional scale, for example i=4 gives 1F/4 = 0.25. Float
        	// division is needed, since 1/i in int would be 0.
        	items[i].addActionListener(new LupaListener(1F/i,this));
        	lupa.add(items[i]);
        }
        for (int i=1; i<5; i++) {
        	items[i+3] = new JMenuItem (i+" krát");
        	lupa.add(items[i+3]);
        	items[i+3].addActionListener(new LupaListener(i,this));
        }
        jmb.add(lupa);
        
        //pro jednotlivé nástroje a pro jejich použiti
        usecka.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		nastavNastroj(new Usecka());
        	}
        });
        obdelnik.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		nastavNastroj(new Obdelnik());
        	}
        });
        kruznice.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		nastavNastroj(new Kruznice());
        	}
        });
        elipsa.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		nastavNastroj(new Elipsa());
        	}
        });
        bezier.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		nastavNastroj(new Bezier());
        	}
        });
        tuzka.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		nastavNastroj(new Tuzka());
        	}
        });
        guma.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		// Reads sirkaGumy when the item is clicked, not when the menu is built.
        		nastavNastroj(new Guma(sirkaGumy));
        	}
        });
                        
        vyplnit.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		// Passes the checkbox state straight to the controller as the fill flag, then
        		// repaints to show it.
        		obr.dostanOvladac().nastavVypln(dostanVyplnit().isSelected());
        		prekresli();
        	}
        });
        vylit.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		// Work in progress is finished before the current image is taken, so Plechovka
        		// gets the image as it stands after dodelej.
        		obr.dostanOvladac().dodelej();
        		nastavNastroj(new Plechovka(obr.dostanOvladac().dostanObrazek()));
        	}
        });
        barva.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
				vyberBarvu();
        	}
        });
        gradient.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		vyberGradient();
        	}
        });
        smazat.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
				obr.dostanOvladac().smaz();
				prekresli();
        	}
        });
        novy.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
	        	novySoubor();
        	}
        });
        otevrit.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		otevriSoubor();
        	}
        });
        ulozit.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		ulozSoubor();
        	}
        });
        pero.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		vyberPero();
        	}
        });
        // Selection does not go through nastavNastroj, because that would set NOVE mode. The tool
        // is set first and the mode is then changed to VYBER.
        vybrat.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
				obr.dostanOvladac().dodelej();
        		obr.prekresli();
        		obr.dostanOvladac().nastavNastroj(new Vyber());
        		// režim výběru
       			obr.dostanOvladac().nastavCoMaDelat(JednoduchyOvladac.VYBER);
			}
        });
        vybrat2.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
				obr.dostanOvladac().dodelej();
        		obr.prekresli();
        		obr.dostanOvladac().nastavNastroj(new VyberTuzka());
        		// režim výběru
       			obr.dostanOvladac().nastavCoMaDelat(JednoduchyOvladac.VYBER);
			}
        });
        // Paste does nothing but finish and repaint when img is null. Otherwise it places a
        // Vystrizek of the copied image in NOVE mode, like a newly drawn shape.
        vlozit.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
				obr.dostanOvladac().dodelej();
        		if(img != null) {
        			obr.dostanOvladac().nastavNastroj(new Vystrizek(img));
	        		obr.dostanOvladac().nastavCoMaDelat(JednoduchyOvladac.NOVE);
	        	}
				prekresli();
			}
        });
        kopirovat.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		kopiruj();
        	}
        });
	}
	
	/**uloží vybranou část obrázku do proměnné img. */
	public void kopiruj() {
		// The selection arrives as an ImageProducer; the frame's createImage builds the Image from
		// it.
		ImageProducer ip = obr.dostanOvladac().dostanVyber();
		// The selection is turned into a separate image held in img, which paste then uses; with
		// nothing selected img keeps the last copy.
		if(ip != null) img = createImage(ip);
	}
	
	/**Nastaví nový nástroj pro kreslení. */
	public void nastavNastroj(Object o) {
		// Order matters: current work is finished before the mode and tool change, so it is
		// completed with the old tool. A null o clears the tool.
		JednoduchyOvladac jo = obr.dostanOvladac();
		jo.dodelej();
        jo.nastavCoMaDelat(JednoduchyOvladac.NOVE);
        jo.nastavNastroj(o);
        prekresli();
	}
    
    public void vyberBarvu() {
        // The dialog is modal, so show blocks until it closes and the repaint then reflects any
        // colour it set through nastavPaint.
        new VyberBarvy(this, true, this).show();
        prekresli();
    }
    
    public void vyberGradient() {
    	// An existing GradientPaint prefills the dialog with its points, colours and cyclic flag.
    	// Any other paint opens it with zeros and black.
    	if(obr.dostanOvladac().dostanPaint() instanceof GradientPaint) {
    		new GradientVyber(this,true,this, (GradientPaint)(obr.dostanOvladac().dostanPaint())).show();
    	}
    	else new GradientVyber(this,true,this, null).show();            
    }
    
    public void vyberPero() {
        // Precondition: the controller's stroke must be a BasicStroke, or this cast throws
        // ClassCastException.
        new VyberPera(this, true, this, (BasicStroke) obr.dostanOvladac().dostanStroke()).show();
    }
    
    public JMenuItem dostanVyplnit() {
        return vyplnit;
    }
    
	/**
	 * The canvas is repainted before the controller receives the new paint.
	 */
	public void nastavPaint(Paint p) {
        prekresli();
        obr.dostanOvladac().nastavPaint(p);
	}
	
	public void nastavStroke(Stroke s) {
		obr.prekresli();
        obr.dostanOvladac().nastavStroke(s);
	}
	
	/**
	 * Composite changes have no effect in the editor.
	 */
	public void nastavComposite(Composite c) {
	}
    
    /**pro volání prekreslení gui. */
    public void prekresli() {
        obr.prekresli();
    }
    
    /**otevře dialog pro vytvoření nového obrázku. */
    public void novySoubor() {
		// The work is finished and the tool cleared, back in drawing mode, before the new-image
		// dialog opens, so no tool stays active across images.
		nastavNastroj(null);
        new NovySoubor(this, true, this).show();
        prekresli();
    }
    
    /**otevře obrázek vybraný v JFileChooseru. */
	public void otevriSoubor() {
        // Zoom is reset, the canvas cleared and the tool dropped before the chooser opens, even if
        // the user then cancels, so no tool stays active across images.
        obr.nastavMeritko(1);
		obr.dostanOvladac().smaz();
		nastavNastroj(null);
		JFileChooser fc = new JFileChooser();
		Image ima = null;
		fc.addChoosableFileFilter(new ObrazkyFilter());
		fc.setAcceptAllFileFilterUsed(false);
		// Nothing is loaded unless the chooser is approved with a file, even if one was selected
		// before cancelling.
		if(fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
		File f;
		f = fc.getSelectedFile();
		if(f==null) return;
		// File.toURL builds the URL that the toolkit loads asynchronously. If it fails, ima stays
		// null and the error is only printed.
		try{ima = getToolkit().getImage(f.toURL());}
		catch(MalformedURLException e) {System.out.println(e);}
		// Waiting for the tracker ensures the image is fully loaded, so getWidth and getHeight
		// below return real sizes instead of −1.
		MediaTracker mt = new MediaTracker(this);
		mt.addImage(ima,0);
		try{mt.waitForAll();}
		catch(InterruptedException e) {System.out.println(e);}
		// A file that is not a readable image has no size and loads nothing.
		if(mt.isErrorAny()) return;
		int w = ima.getWidth(null),
			h = ima.getHeight(null);
		// The canvas is resized to the image before the copy is installed.
		obr.nastavVelikost(w,h);
		repaint();
		
		// The loaded image is drawn at 0,0 into a new Obrazek of the same size, and that copy
		// becomes the controller's image.
		RozhraniObrazku o = new Obrazek(w,h);
		o.vlozObrazek(ima,0,0,w,h);
		obr.dostanOvladac().nastavObrazek(o);
	}
    
    /**uloží obrázek ve formátu JPEG. */
	public void ulozSoubor() {
		// Work in progress is finished and zoom reset to 1 before the chooser opens, even if
		// saving is then cancelled.
		obr.dostanOvladac().dodelej();
        obr.nastavMeritko(1);
		JFileChooser fc = new JFileChooser();
		// The chooser offers only the filter supplied by the image object, with no "all files"
		// choice.
		FileFilter filter = obr.dostanOvladac().dostanObjRozObr().dostanFileFilter();
		fc.addChoosableFileFilter(filter);
		fc.setAcceptAllFileFilterUsed(false);
		// Nothing is written unless the chooser is approved, even if a file was selected before
		// cancelling.
		if(fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return;
		File f;
		f = fc.getSelectedFile();
		if(f==null) return;
		String cesta = f.getPath();
		// The text after the last dot is taken as the extension. "foto.JPEG" gives "jpeg" and is
		// kept, "obr.png" becomes "obr.png.jpg", and with no dot (i = −1) the whole path is
		// compared, so "obrazek" becomes "obrazek.jpg".
		int i=cesta.lastIndexOf('.');
		String prip = cesta.substring(i+1).toLowerCase();
		if(!(prip.equals("jpg") || prip.equals("jpeg"))) cesta+=".jpg";
		FileOutputStream fos = null;
		try{fos = new FileOutputStream(cesta);}
		catch(FileNotFoundException e){
			System.out.println(e); return;
		}
		// The format is always JPEG, whatever the name; write errors are only printed.
		try{obr.dostanOvladac().dostanObjRozObr().uloz(fos, "JPEG");}
		catch(IOException e){System.out.println(e);}
	}
	
	public static void main(String[] args) {
		new Editor().show();
	}
    
    /**
     * Also called with 1 by nastavObrazek and with 1/i or i by the zoom items.
     */
    public void nastavLupu(float lupa) {
        obr.nastavMeritko(lupa);
    }
    
    /**
     * Zoom goes back to 1 first, then the image is installed and the canvas takes the image's
     * width and height.
     */
    public void nastavObrazek(RozhraniObrazku o) {
        nastavLupu(1);
		obr.dostanOvladac().nastavObrazek(o);
		obr.nastavVelikost(o.dostanObrazek().getWidth(),o.dostanObrazek().getHeight());
    }
}
