/*
 * Modal dialog that edits a GradientPaint and passes the result to its Nastavitelne target. Four
 * text fields hold the x and y of the two gradient points. Each colour button opens a VyberBarvy
 * dialog with this dialog as its target, and the prvni flag decides whether the colour that comes
 * back is stored as colour 1 or colour 2. Only OK builds the gradient and calls nastavPaint on the
 * target; closing the window discards the input.
 */
package norveTor;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GradientPaint;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**dialogové okno pro nastavení barevného přechodu (GradientPaint). */
public class GradientVyber extends JDialog implements Nastavitelne {
	private JTextField jt1 = new JTextField(4);
	private JTextField jt2 = new JTextField(4);
	private JTextField jt3 = new JTextField(4);
	private JTextField jt4 = new JTextField(4);
	private JCheckBox check = new JCheckBox("cyklické");
	private JButton jb = new JButton("OK");
	private JButton jb2 = new JButton("Vybrat");
	private JButton jb3 = new JButton("Vybrat");
	/**
	 * Both colours default to black when no gradient is given.
	 */
	private Color c1 = Color.black, c2 = Color.black;
	private Nastavitelne nast;
	/**
	 * Set just before each colour dialog opens; true sends the next nastavPaint to colour 1, false
	 * to colour 2.
	 */
	private boolean prvni;
	/**
	 * Parent frame, kept so the colour dialogs are owned by the editor frame rather than by this
	 * dialog.
	 */
	private Frame r;
	
	/**dostane jako vstupní atribut instanci GradientPaint, je tedy možné zobrazit aktivní 
	 * atributy barevného přechodu a změnit je. */
	public GradientVyber(Frame rodic, boolean modal,Nastavitelne n, GradientPaint gp) {
		super(rodic, "Barevné přechody", modal);
		if(gp==null) {
			jt1.setText("0");
			jt2.setText("0");
			jt3.setText("0");
			jt4.setText("0");
		}
		else {
			// Coordinates are cut to int for display, for example 12.7 shows as "12", so a
			// gradient saved again through OK loses the fractional part.
			jt1.setText(Integer.toString((int)gp.getPoint1().getX()));
			jt2.setText(Integer.toString((int)gp.getPoint1().getY()));
			jt3.setText(Integer.toString((int)gp.getPoint2().getX()));
			jt4.setText(Integer.toString((int)gp.getPoint2().getY()));
			if(gp.isCyclic()) check.setSelected(true);
			c1 = gp.getColor1();
			c2 = gp.getColor2();
			jb2.setBackground(c1);
			jb3.setBackground(c2);
		}
		
		r=rodic;
		nast = n;
		Container pane = getContentPane();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		// Labels span two columns; the x and y fields sit at columns 2 and 4. The colour buttons
		// below span four columns to fill the same width.
		gbc.gridwidth = 2;
		pane.setLayout(new GridBagLayout());
		pane.add(new JLabel("Řídící bod(x, y)"),gbc);
		gbc.gridx = 2;
		pane.add(jt1,gbc);
		gbc.gridx = 4;
		pane.add(jt2,gbc);
		gbc.gridy = 1;
		gbc.gridx = 0;
		pane.add(new JLabel("Řídící bod(x, y):"),gbc);
		gbc.gridx = 2;
		pane.add(jt3,gbc);
		gbc.gridx = 4;
		pane.add(jt4,gbc);
		gbc.gridy = 2;
		gbc.gridx = 0;
		pane.add(new JLabel("barva 1"),gbc);
		gbc.gridx = 2;
		gbc.gridwidth = 4;
		pane.add(jb2,gbc);
		gbc.gridy = 3;
		gbc.gridx = 0;
		gbc.gridwidth = 2;
		pane.add(new JLabel("barva 2"),gbc);
		gbc.gridx = 2;
		gbc.gridwidth = 4;
		pane.add(jb3,gbc);
		gbc.gridy = 4;
		gbc.gridx = 0;
		gbc.gridwidth = 2;
		pane.add(check, gbc);
		gbc.gridy = 5;
		gbc.gridx = 0;
		pane.add(jb,gbc);
		
		// The target's paint changes only here; the colour buttons change only this dialog's
		// fields.
		jb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				nastavGradient(); 
				zavri();
			}
		});
		jb2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				vyberBarvu1();
			}
		});
		jb3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				vyberBarvu2();
			}
		});
		
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				closeDialog(evt);
			}
		});
		pack();
	}
	
	private void closeDialog(WindowEvent evt) {
		zavri();
	}
	
	private void zavri() {
		setVisible(false);
		dispose();
	}
	
	/**nastaví hodnoty GradientPaint podle uzivatelových vstupních hodnot v textových řádkách. */
	private void nastavGradient() {
		String[] s = new String[4];
		s[0] = jt1.getText();
		s[1] = jt2.getText();
		s[2] = jt3.getText();
		s[3] = jt4.getText();
		Integer[] in = new Integer[4];
		// Each field is parsed on its own, and text that is not an int becomes 0. For example
		// "12a" gives 0 while "-5" gives −5.
		for(int i=0; i<4;i++) {
			try{in[i] = Integer.valueOf(s[i]);}
			catch (NumberFormatException e) {in[i] = new Integer(0);}
		}
		// The last argument makes the gradient repeat beyond the two points when the checkbox is
		// ticked.
		nast.nastavPaint(new GradientPaint(in[0].intValue(),in[1].intValue(),c1,
			in[2].intValue(),in[3].intValue(),c2,check.isSelected()));
	}
	
	public void vyberBarvu1() {
		// The colour dialog is modal, so prvni cannot change before its callback arrives.
		prvni = true;
		new VyberBarvy(r, true, this).show();
	}
	
	public void vyberBarvu2() {
		prvni = false;
		new VyberBarvy(r, true, this).show();
	}
	
	/**
	 * As a Nastavitelne target, this dialog reacts only to nastavPaint; the other callbacks do
	 * nothing.
	 */
	public void nastavObrazek(RozhraniObrazku r) {}
	public void nastavComposite(Composite c) {}
	public void nastavLupu(float lupa) {}
	public void nastavGradient(RozhraniObrazku o) {}
	/**
	 * Precondition: the paint must be a Color, or the cast throws ClassCastException. The button
	 * background is updated to show the chosen colour.
	 */
	public void nastavPaint (Paint p) {
		if(prvni) {
			c1 = (Color)p;
			jb2.setBackground(c1);
		}
		else {
			c2 = (Color)p;
			jb3.setBackground(c2);
		}
	}
	public void nastavStroke (Stroke s) {}
}
