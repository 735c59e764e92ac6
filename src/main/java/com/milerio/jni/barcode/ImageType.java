package com.milerio.jni.barcode;

/**
 * <p>
 * An {@link ImageType} specifies the type of bitmap or image to be created
 * using the TBarCode SDK.
 * </p>
 * 
 */
public class ImageType {

    /** An uncompressed bitmap format. */
    public static final int BMP         = 0;

    /** An Enhanced Metafile format. */
    public static final int EMF         = 1;

    /** An Encapsulated Postscript format. */
    public static final int EPS         = 2;

    /** The Graphics Interchange Format. */
    public static final int GIF         = 3;

    /** The JPEG file interchange format. */
    public static final int JPG         = 4;

    /** An PC Paintbrush format. */
    public static final int PCX         = 5;

    /** The Portable Network Graphics format with alpha-channel support. */
    public static final int PNG         = 6;

    /** An tagged image file format. */
    public static final int TIF         = 7;

    /** An Encapsulated Postscript format including Vectors. */
    public static final int EPS_VECTOR  = 8;
};
