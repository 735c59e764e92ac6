package com.milerio.jni.barcode;

/**
 * <p>
 * This class holds special constant values for usage as parameter for
 * saving bitmaps with different quality settings.
 * </p>
 * 
 */

public class ImageQuality {

    /**
     * <p>
     * BMP specific values.
     * </p>
     */
    public static final class BMP
    {
        /** BMP without any compression. */
        public final static int NONE   = 0;

        /** BMP with RLE8 compression. */
        public final static int RLE8   = 1;
    }

    /**
     * <p>
     * EMF specific values.
     * </p>
     */
    public static final class EMF
    {
        /** Default Enhanced Metafile. */
        public final static int DEFAULT = 0;
    }

    /**
     * <p>
     * EPS specific values.
     * </p>
     */
    public static final class EPS
    {
        /** Default Postscript. */
        public final static int DEFAULT = 0;
    }

    /**
     * <p>
     * GIF specific values.
     * </p>
     */
    public static final class GIF
    {
        /** Default GIF image. */
        public final static int DEFAULT = 0;
    }

    /**
     * <p>
     * JPG specific values.
     * </p>
     */
    public static final class JPG
    {
        /** Default JPG with 100% quality. */
        public final static int DEFAULT = 100;
    }

    /**
     * <p>
     * PCX specific values.
     * </p>
     */
    public static final class PCX
    {
        /** Default PCX image. */
        public final static int DEFAULT = 0;
    }

    /**
     * <p>
     * PNG specific values.
     * </p>
     */
    public static final class PNG
    {
        /** PNG with all optimizations. */
        public final static int ALL    = 0;

        /** PNG without optimization. */
        public final static int NO     = 2;

        /** PNG with subtract optimization. */
        public final static int SUB    = 4;

        /** PNG with up optimization. */
        public final static int UP     = 6;

        /** PNG with average optimization. */
        public final static int AVG    = 8;

        /** PNG with Paeth optimization. */
        public final static int PAETH  = 10;
    }

    /**
     * <p>
     * TIF specific values.
     * </p>
     */
    public static final class TIF
    {
        /** TIF with no compression. */
        public final static int NONE         = 0;

        /** TIF with LZW compression. */
        public final static int LZW          = 1;

        /** TIF with PACKBITS compression. */
        public final static int PACKBITS     = 2;

        /** TIF with GROUP3 compression. */
        public final static int GROUP3       = 3;

        /** TIF with GROUP4 compression. */
        public final static int GROUP4       = 4;

        /** TIF with CCITT_GROUP3 compression. */
        public final static int CCITT_GROUP3 = 5;

        /** TIF with JPEG compression. */
        public final static int JPEG         = 7;
    }

    /**
     * <p>
     * EPS Vector specific values.
     * </p>
     */
    public static final class EPS_VECTOR
    {
        /** Default Vector-Postscript. */
        public final static int DEFAULT       = 0;

        /** Postscript with macros appended. */
        public final static int INCLUDE_MACROS = 1;
    }
}
