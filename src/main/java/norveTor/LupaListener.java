/*
 * Action listener that passes the zoom factor fixed at construction to its Nastavitelne target on
 * each event.
 */
package norveTor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LupaListener implements ActionListener
{
  private Nastavitelne nast;
  private float lupa;

  public LupaListener(float l, Nastavitelne n)
  {
    lupa = l;
    nast = n;

  }
  public void actionPerformed(ActionEvent e)  
  {
    nast.nastavLupu(lupa);
  }
}
