/*
 * Rectangle tool whose drawing list is replaced by an unfilled, thin gray outline of its shape.
 */
package norveTor;

import java.awt.BasicStroke;
import java.awt.Color;

public class Vyber extends Obdelnik {

	public Vyber() {
		Vykreslovane v = dostanVykreslovane();
		v.smaz();
		v.pridej(new BasicStroke(1.0f));
		v.pridej(new Boolean(false));
		v.pridej(Color.gray);
		v.pridej(dostanTvar());
	}
}
