package com.milerio.jni.barcode;

/**
 * <p>
 * Different draw modes for the SDK when generating barcode images. This allows to control the drawing process itself or
 * to switch the support for transparent and perfect centered text always on.
 * </p>
 * 
 * @see TBarCode#setDrawMethod(int)
 */
public class DrawMode {

	/**
	 * The <i>default</i> drawing mode of TBarCode.
	 */
	public static final int Default = 0;

	/**
	 * Drawing mode which enables the cross-platform compatibility with previous TBarCode versions don't supporting
	 * transparent and perfect centered text.
	 */
	public static final int Compatible = 1;

	/**
	 * Advanced draw mode which enforces the support for transparent backgrounds and perfect text centering.
	 */
	public static final int Advanced = 2;

	/**
	 * Dual draw mode similar to <i>Advanced</i>, with the handling of the border.
	 * <p>
	 * The border is handled differently according to the image format:
	 * <ul>
	 * <li>If the generated image format supports a transparent color, then the border will be drawn with the transparent
	 * color always.</li>
	 * <li>If the generated image format does not support a transparent color, then the border will be drawn with the
	 * chosen background color.</li>
	 * </ul>
	 * </p>
	 * <p>
	 * <i>Hint: Image formats supporting a transparent color are: GIF, PNG, TIF</i>
	 * </p>
	 */
	public static final int Dual = 3;
}
