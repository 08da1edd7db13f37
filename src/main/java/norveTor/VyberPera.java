/*
 * Dialog for choosing a pen: line width, dash spacing, miter limit, whether the line is dashed,
 * and the join and cap styles. The constructor fills the controls from an existing BasicStroke, or
 * from defaults when none is given, and lays them out in a four-column grid. Pressing OK reads the
 * controls back, builds a new BasicStroke and passes it to the Nastavitelne given at construction
 * through nastavStroke, then hides and disposes the dialog. Closing the window instead disposes it
 * without passing anything.
 */
package norveTor;

import java.awt.BasicStroke;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class VyberPera extends JDialog implements ActionListener {

    private JTextField jt1 = new JTextField(4);
    private JTextField jt2 = new JTextField(4);
    private JTextField jt3 = new JTextField(4);
    private JCheckBox check = new JCheckBox();
    private JRadioButton jrb = new JRadioButton("JOIN_ROUND");
    private JRadioButton jrb2 = new JRadioButton("JOIN_BEVEL");
    private JRadioButton jrb3 = new JRadioButton("JOIN_MITER");

    private JRadioButton jrb21 = new JRadioButton("CAP_ROUND");
    private JRadioButton jrb22 = new JRadioButton("CAP_BUTT");
    private JRadioButton jrb23 = new JRadioButton("CAP_SQUARE");

    private JButton jb = new JButton("OK");
    private ButtonGroup group = new ButtonGroup();
    private ButtonGroup group2 = new ButtonGroup();
    /**
     * Receives the finished stroke; it is set once in the constructor and used only when OK is
     * pressed.
     */
    private Nastavitelne nast;

    //konstruktor - hlavni.
    public VyberPera(Frame rodic, boolean modal, Nastavitelne n, BasicStroke b) {
        super(rodic, "Výběr pera", modal);

        nast = n;

        // Grouping makes each set of three radio buttons mutually exclusive, so only one join and
        // one cap can be selected at a time.
        group.add(jrb);
        group.add(jrb2);
        group.add(jrb3);
        group2.add(jrb21);
        group2.add(jrb22);
        group2.add(jrb23);

        // Without a starting stroke the defaults are a width of 1, a dash spacing of 10, a miter
        // limit of 10, a round join and a round cap, with dashing off.
        if (b == null) {
            jrb.setSelected(true);
            jrb21.setSelected(true);
            jt1.setText("1");
            jt2.setText("10");
            jt3.setText("10");
        }else {

        int cap = b.getEndCap();
        int join = b.getLineJoin();
        jt1.setText(Float.toString(b.getLineWidth()));

        // Only the first dash length is shown. If the stroke has no dash array, the spacing field
        // stays empty and the checkbox stays off, so OK then falls back to a spacing of 10.
        if (b.getDashArray() != null) {
            jt2.setText(Float.toString(b.getDashArray()[0]));
            check.setSelected(true);
        }
        jt3.setText(Float.toString(b.getMiterLimit()));

        if (join == BasicStroke.JOIN_ROUND) {
            jrb.setSelected(true);
        } else if (join == BasicStroke.JOIN_BEVEL) {
            jrb2.setSelected(true);
        } else if (join == BasicStroke.JOIN_MITER) {
            jrb3.setSelected(true);
        }

        if (cap == BasicStroke.CAP_ROUND) {
            jrb21.setSelected(true);
        } else if (cap == BasicStroke.CAP_BUTT) {
            jrb22.setSelected(true);
        } else if (cap == BasicStroke.CAP_SQUARE) {
            jrb23.setSelected(true);
        }

        }

        // Only gridx is set for each column and gridy stays RELATIVE, so each add goes just below
        // the previous component in that column, stacking four components in columns 0 and 1 and
        // three in columns 2 and 3.
        GridBagConstraints gbc = new GridBagConstraints();

        Container pane = getContentPane();
        pane.setLayout(new GridBagLayout());

        //pridani hlavni casti.
        gbc.gridx = 0;
        pane.add(new JLabel("Šířka pera"), gbc);
        pane.add(new JLabel("Šířka mezer"), gbc);
        pane.add(new JLabel("\"MiterLimit\""), gbc);
        pane.add(new JLabel("Čárkované"), gbc);
        gbc.gridx = 1;
        pane.add(jt1, gbc);
        pane.add(jt2, gbc);
        pane.add(jt3, gbc);
        pane.add(check, gbc);
        gbc.gridx = 2;
        pane.add(jrb2, gbc);
        pane.add(jrb3, gbc);
        pane.add(jrb, gbc);
        gbc.gridx = 3;
        pane.add(jrb22, gbc);
        pane.add(jrb23, gbc);
        pane.add(jrb21, gbc);
        gbc.gridx = 2;
        // Row 5 leaves row 4 empty and puts OK in the join column, below the components above it.
        gbc.gridy = 5;
        pane.add(jb, gbc);

        jb.addActionListener(this);

        // Closing from the window frame only disposes the dialog and leaves the stroke held by
        // nast unchanged.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });
        pack();
    }

    //zpracuj "OK" - hlavni.
    public void actionPerformed(ActionEvent e) {

        // join and cap start at 0, which equals BasicStroke.JOIN_MITER and CAP_BUTT, and are used
        // only if no button in a group is selected.
        int join = 0;
        float w, dash, miter;
        int cap = 0;

        try {
            // intValue drops the fraction, so "2.7" gives a width of 2.0. Text that does not
            // parse, including an empty field, falls back to the default, and so does a miter
            // limit under 1, which BasicStroke refuses.
            w = Float.valueOf(jt1.getText()).intValue();
        } catch (Exception ex) {
            w = 1;
        }

        try {
            dash = Float.valueOf(jt2.getText()).intValue();
        } catch (Exception ex) {
            dash = 10;
        }

        try {
            miter = Math.max(1, Float.valueOf(jt3.getText()).intValue());
        } catch (Exception ex) {
            miter = 1;
        }



        if (jrb.isSelected()) {
            join = BasicStroke.JOIN_ROUND;
        } else if (jrb2.isSelected()) {
            join = BasicStroke.JOIN_BEVEL;
        } else if (jrb3.isSelected()) {
            join = BasicStroke.JOIN_MITER;
        }

        if (jrb21.isSelected()) {
            cap = BasicStroke.CAP_ROUND;
        } else if (jrb22.isSelected()) {
            cap = BasicStroke.CAP_BUTT;
        } else if (jrb23.isSelected()) {
            cap = BasicStroke.CAP_SQUARE;
        }
        if (check.isSelected()) {
            // Dash and gap get the same length, so a spacing of 10 draws 10 units, skips 10 and
            // repeats, starting at phase 0.
            float[] fdash = new float[2];
            fdash[0] = dash;
            fdash[1] = dash;
            nast.nastavStroke(new BasicStroke(w, cap, join, miter, fdash, 0));
        } else {
            // The four-argument constructor gives a solid line, and the spacing value is ignored.
            nast.nastavStroke(new BasicStroke(w, cap, join, miter));
        }
        zavri();
    }
// konec actionPerformed()

    //Korektne zavreni okna - sekundarni.
    private void closeDialog(WindowEvent evt) {
        zavri();
    }

    //Korektne zavreni okna - sekundarni.
    private void zavri() {
        setVisible(false);
        dispose();
    }
}
