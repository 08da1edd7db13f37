/*
 * Colour dialog around a JColorChooser that hands the last picked colour to its Nastavitelne
 * target when OK is pressed or the window is closed.
 */
package norveTor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Trida okna s JColorChooserem.
 */
public class VyberBarvy extends JDialog {

	private JColorChooser jcc;
	/**
	 * Receives the colour; it is assigned after the listeners are registered, which is fine
	 * because they read it only when they fire.
	 */
	private Nastavitelne nast;
	/**
	 * Starts as the chooser's colour and follows each change the chooser reports.
	 */
	private Color color;

	public VyberBarvy(Frame rodic, boolean modal, Nastavitelne n) {
		super(rodic, "V\u00fdb\u011br barvy", modal);

		Container pane = getContentPane();
		pane.setLayout(new BorderLayout());
		JButton jb;

		jb = new JButton("OK");
		// The chooser starts at black, so with no change black is delivered.
		jcc = new JColorChooser(Color.black);
		color = jcc.getColor();
		// Keeps color in step with every selection change, so OK never has to read the chooser
		// itself.
		jcc.getSelectionModel().addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				nastavBarvu(e);
			}
		});
		pane.add(jcc, BorderLayout.CENTER);
		pane.add(jb, BorderLayout.PAGE_END);
		jb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				nast.nastavPaint(color);
				setVisible(false);
				dispose();
			}
		});
		nast = n;
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				closeDialog(evt);
			}
		});
		pack();
	}

	public void nastavBarvu(ChangeEvent e) {
		color = jcc.getColor();
	}

	/** Closes the dialog */
	private void closeDialog(WindowEvent evt) {
		// Closing the window delivers the current colour just like OK does, so there is no
		// separate cancel path.
		nast.nastavPaint(color);
		setVisible(false);
		dispose();
	}
}
