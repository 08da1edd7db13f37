/*
 * Lets a Swing file chooser show directories and files whose text after the last dot is jpg or
 * jpeg, in any case.
 */
package norveTor;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filter pro JPEGy
 */
class JPGFilter extends FileFilter{
  public boolean accept(File f) {
    if(f.isDirectory()) return true;
    String s = f.getName();
    int i = s.lastIndexOf('.');
    // With no dot, lastIndexOf gives -1, so the whole name is compared.
    String prip = s.substring(i+1).toLowerCase();
    if(prip != null) {
      if(prip.equals("jpeg")
      || prip.equals("jpg")) return true;
      else return false;
    }
    return false;
  } 

  public String getDescription() {
    return "Obrázky jpg";
  }
  
  
  public String toString() {
    return "jpg";
  }
}
