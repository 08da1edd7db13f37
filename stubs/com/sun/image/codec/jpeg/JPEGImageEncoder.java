/*
 * Stand-in for Sun's JPEG encoder (com.sun.image.codec.jpeg), which the JDK has not had since
 * Java 7. It writes a real JPEG through javax.imageio; the stream is left open for the caller.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class JPEGImageEncoder {
	private OutputStream os;

	JPEGImageEncoder(OutputStream os) {
		this.os = os;
	}

	public void encode(BufferedImage img) throws IOException {
		if (!ImageIO.write(img, "jpeg", os))
			throw new IOException("no JPEG writer for this image");
	}
}
