/*
 * Resettable iterator over an ordered list of drawing items; callers append items, call
 * nastavNaZacatek, then walk them with hasNext and next.
 */
package norveTor;

import java.util.Iterator;
import java.util.Vector;

public class Vykreslovane implements Iterator {

    private Vector v = new Vector();
    private int i = 0;

    public Vykreslovane() {
    }

    public boolean hasNext() {
        if (i < v.size()) {
            return true;
        } else {
            return false;
        }
    }

    public Object next() {
        return v.get(i++);
    }

    /**
     * Removes the element returned by the most recent call to next.
     */
    public void remove() {
        v.remove(i-1);
    }

    public void pridej(Object o) {
        v.add(o);
    }
    public void pridejNa(Object o, int index) {
        v.add(index ,o);
    }

    /** Nastavi na zacatek */
    public void nastavNaZacatek() {
        i = 0;
    }

    /** Smaze */
    public void smaz() {
        v.removeAllElements();
    }

}
