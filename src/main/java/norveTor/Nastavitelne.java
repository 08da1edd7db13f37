/*
 * Interface for a target that takes the paint, stroke, composite, zoom factor and image to draw
 * on.
 */
package norveTor;

import java.awt.Composite;
import java.awt.Paint;
import java.awt.Stroke;

public interface Nastavitelne
{
    public void nastavPaint(Paint p);

    public void nastavStroke(Stroke p);

    public void nastavComposite(Composite p);

    public void nastavLupu(float p);

    public void nastavObrazek(RozhraniObrazku p);
}
