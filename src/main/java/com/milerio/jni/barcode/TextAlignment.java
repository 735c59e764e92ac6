package com.milerio.jni.barcode;

/**
 * <p>
 * The {@link TextAlignment} must be used if the system draws text on an image.
 * </p>
 * 
 */
public class TextAlignment {

	/** The default text alignment. */
	public static final int Default = 0;

	/** The text is aligned to left border. */
	public static final int Left = 1;

	/** The text is aligned to right border. */
	public static final int Right = 2;

	/** The text is aligned to center between the barcode symbol borders. */
	public static final int Center = 3;
}
