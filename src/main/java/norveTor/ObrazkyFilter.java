/*
 * File-chooser filter that accepts every directory and any file whose text after the last dot,
 * lowercased, is gif, jpeg, jpg or png; a name without a dot is tested as a whole.
 */
package norveTor;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class ObrazkyFilter extends FileFilter {
	public boolean accept(File f) {
		if (f.isDirectory()) return true;
		String s = f.getName();
		int i = s.lastIndexOf('.');

		String prip = s.substring(i + 1).toLowerCase();

		if (prip != null) {
			if (prip.equals("gif") || prip.equals("jpeg")
				|| prip.equals("jpg") || prip.equals("png"))
				return true;
			else
				return false;
		}
		return false;
	}

	public String getDescription() {
		return "gif, jpg, png";
	}
}
