/*
 * Stand-in for Sun's JPEG codec (com.sun.image.codec.jpeg), which the JDK has not had since
 * Java 7. Only what Obrazek calls: an encoder for an output stream.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {
	public static JPEGImageEncoder createJPEGEncoder(OutputStream os) {
		return new JPEGImageEncoder(os);
	}
}
