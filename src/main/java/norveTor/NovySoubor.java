package norveTor;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Dialog zadani noveho obrazku
 */
public class NovySoubor extends JDialog
{

   /**
    * Width field; jt2 below holds the height.
    */
   private JTextField jt1 = new JTextField(4);
   
   private JTextField jt2 = new JTextField(4);  
   
   private JButton jb = new JButton("OK");

   private Nastavitelne nast;
   
   /**
    * Konstruktor, ktery nastavi parametry tlacitkem nastavObrazek a zavre okenko pro vybrani parametru obrazku
    * Obrazek se vytvari pri zadnei parametru v pomeru x,y >0 , kdyby x nebo y byly <= 0, nic se nestane, pro spravny chod zadavat vetsi nez nula
    * @param rodic rodic
    * @param modal true, nebo false
    * @param n nastavitelne
    * @see norveTor.Nastavitelne#nastavObrazek(norveTor.RozhraniObrazku p)
    */
   public NovySoubor(Frame rodic, boolean modal, Nastavitelne n) 
   {
     super(rodic,"Nový soubor",modal);
     nast = n;
     Container pane = getContentPane();
     GridBagConstraints gbc = new GridBagConstraints();
     gbc.gridx = 0;
     gbc.gridy = 0;
     gbc.gridwidth = 2;
     pane.setLayout(new GridBagLayout());
     pane.add(new JLabel("Šířka"),gbc);
     gbc.gridx = 2;
     pane.add(jt1,gbc);
     gbc.gridy = 1;
     gbc.gridx = 0;
     pane.add(new JLabel("Výška"),gbc);
     gbc.gridx = 2;
     pane.add(jt2,gbc);
     gbc.gridy = 3; 
     gbc.gridx = 0;
     gbc.gridwidth = 4;
     pane.add(jb,gbc);
     jb.addActionListener(new ActionListener()
     {
        public void actionPerformed(ActionEvent e)
         {
          // The image is set before the dialog closes. Sizes of zero or less leave the current
          // image as it is, but the dialog still closes.
          nastavObrazek();
          zavri();
         }
     });
     addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent evt) {
           closeDialog(evt);
        }
     });
     // The dialog is sized here but not shown; the caller makes it visible.
     pack();
   }
   
   
   private void closeDialog(WindowEvent evt) 
   { zavri(); }

   private void zavri()
   {
      setVisible(false);
      dispose();
   }
   
   private void nastavObrazek()
   {
      String s1 = jt1.getText();
      String s2 = jt2.getText();
      // Both values must be whole numbers above zero for a new Obrazek to be handed to nast;
      // anything else leaves the current image as it is.
      try {
      if(Integer.valueOf(s1).intValue() > 0 && Integer.valueOf(s2).intValue() > 0)
        nast.nastavObrazek(new Obrazek(Integer.valueOf(s1),Integer.valueOf(s2)));
      } catch(NumberFormatException e) {}
   }
}
