/*
 * Rectangle-based figure whose drawable list holds only an Obrazecek wrapping the given image and
 * this figure.
 */
package norveTor;

import java.awt.Image;

public class Vystrizek extends Obdelnik {

private Obrazecek obr;
private Vykreslovane v = new Vykreslovane();

    public Vystrizek(Image image) {
        super();
        obr = new Obrazecek(image,this);
        v.pridej(obr);
    }

    public Vykreslovane dostanVykreslovane() {
        v.nastavNaZacatek();
        return v;
    }

}
