package com.milerio.jni.barcode;

/**
 * <p>
 * A {@link ColorMode} specifies the color mode to be used when creating barcode images.
 * </p>
 * 
 */
public class ColorMode {

	/** RGB color mode. */
	public static final int RGB = 0;

	/** Grayscale color mode. */
	public static final int GRAYSCALE = 1;

	/** CMYK color mode. */
	public static final int CMYK = 2;
}
