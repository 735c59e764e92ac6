package com.milerio.jni.barcode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

/**
 * <p>A <b>Java</b> <i>Native Interface</i> (JNI) class for the
 * <b>TBarCode SDK</b>.</p> 
 * 
 * <p>This class delegates the barcode generation to the native library and
 * provides methods for handling the barcode image output.</p>
 * 
 * <p>A barcode object is represented as <code>TBarCode</code> class instance containing
 * the encoded data and the barcode specification in an image output.</p>
 * 
 * <p>The native TBarCode SDK library is loaded once when this class is loaded.</p>
 * 
 */

public class TBarCode 
{
    /** Enumeration of currently supported TBarCode run-modes. */
    private enum RunMode {DEBUG, RELEASE}

    /** The current run mode used for TBarCode loading. */
    private static final RunMode s_RunMode = RunMode.RELEASE;

    /** 
     * Release and debug names of the TBarCode SDK library, as passed to
     * {@link System#loadLibrary(String)} without platform prefix and suffix.
     */
    private static final String 
            TBARCODE_LIB_RELEASE = "TBarCode11_Java",
            TBARCODE_LIB_DEBUG   = "TBarCode11_JavaD";
    
    static { //The following code runs once, when the class is loaded
    	// s_RunMode is a compile-time constant, so only one library name is ever loaded.
    	// System.loadLibrary adds the platform prefix and suffix. If the library cannot be found,
    	// loading this class fails with UnsatisfiedLinkError.
    	if(s_RunMode == RunMode.DEBUG)
    	    System.loadLibrary(TBARCODE_LIB_DEBUG);
    	else
    	    System.loadLibrary(TBARCODE_LIB_RELEASE);
    }

    /**
     * The handle returned by init is fixed for the lifetime of the object and is still held after
     * dispose.
     */
    private final long m_nHandle;    //internal variable saving the corresponding barcode handle
    /**
     * This flag is true from construction until the first successful dispose, and it guards deinit
     * so the release is not repeated.
     */
    private boolean m_bInit;
    /**
     * At most one of m_sData and m_abData is non-null: setText clears the array and setData clears
     * the string. Both are null until one of them is called.
     */
    private String m_sData;
    private byte[] m_abData;
    /**
     * This resolution is passed to every saveImage call. It starts as the screen resolution and
     * changes only through setDpi.
     */
    private double m_dDpi;

    /**
     * <p>Private constructor which cannot be accessed apart from the static factory method
     * {@link #create()}. This constructor is used for storing the reference to the TBarCode SDK library
     * object.</p>
     * 
     * @param nHandle 
     *        The <code>int64</code> value referencing the created TBarCode SDK library object back to the JNI
     * @throws TBarCodeException
     *         if SDK resolution fetching fails.
     */
    private TBarCode(long nHandle) throws TBarCodeException 
    {
        m_nHandle = nHandle;
        m_bInit   = true;
        m_sData   = null;
        m_abData  = null;
        // The int screen resolution is widened to double; for example, 96 becomes 96.0.
        m_dDpi    = getScreenResolution();
    }

    /**
     * <p>A static method to create a reference of type <code>TBarCode</code> for the TBarCode SDK library.</p>
     * 
     * @return
     *        TBarCode object reference to control the TBarCode SDK over changing it's configuration of the
     *        corresponding barcode.
     * @throws TBarCodeException
     *        if <em>instance creation</em> or <em>SDK resolution fetching</em> fails.
     */
    public static TBarCode create() throws TBarCodeException
    {
        // init runs before the constructor, so a failing init throws before any Java object
        // exists.
        long nHandle = init();
        // create also fails with TBarCodeException when getScreenResolution fails inside the
        // constructor.
        return new TBarCode(nHandle);
    }

    /**
     * Method for freeing associated barcode resources.
     * 
     * @throws TBarCodeException
     *         If de-initializing the TBarCode SDK fails.
     */
    public void dispose() throws TBarCodeException
    {
        // A second dispose, or the finalizer running after an explicit dispose, does nothing.
        if(m_bInit) {
            deinit();
            // The flag is cleared only after deinit returns. If deinit throws, m_bInit stays true
            // and a later dispose calls deinit again.
            m_bInit = false;
        }
    }

    /**
     * Method for force the disposing of associated barcode resources by means of
     * Garbage Collector.
     * 
     * @throws Throwable
     */
    protected void finalize() throws Throwable
    {
        // The finalizer runs on the garbage collector's schedule, so calling dispose explicitly is
        // the only way to release native resources at a known point.
        dispose();
        super.finalize();
    }

    /** @return 
     *        The referenced TBarCode object handle to the TBarCode SDK library.
     */
    private long getHandle()
    {
        return m_nHandle;
    }

    /**
     * Method use by {@link #create()} to initialize the TBarCode SDK library object.
     * 
     * @return
     *        The handle for the corresponding TBarCode object referencing the TBarCode SDK library
     * @throws TBarCodeException
     *        if initialization fails.
     */
    private static native long init() throws TBarCodeException;

    /**
     * Method called by {@link #dispose()} for de-initializing the TBarCode object
     * and all associated resources.
     * 
     */
    private native void deinit() throws TBarCodeException;

    /**
     * Method for loading license data from the given data structure for deploying the
     * instance of the TBarCode object.
     * 
     * @param _oLicense
     *            the data structure containing all values required by the 
     *            licensing process.
     */
    public void licenseMe(License _oLicense)
    {
        // License values are passed unchanged. A License loaded from a file already has its
        // product mapped to PROD_1D or PROD_2D by setProduct. A null argument throws
        // NullPointerException.
        licenseMe(
            _oLicense.getLicensee(), _oLicense.getKind(), _oLicense.getLicenses(),
            _oLicense.getKey(),      _oLicense.getProduct()
        );
    }

    /**
     * Method for loading license data from the given key parameters for deploying an
     * instance of the TBarCode object.
     * 
     * @param _sLicensee
     *            the corresponding name under which the product is licensed.
     * @param _nKind
     *            the license kind according to {@link LicenseKind}.
     * @param _nLicenses
     *            the number of licenses.
     * @param _sKey
     *            the license key.
     * @param _nProduct
     *            the number of the license product according to {@link LicenseProduct}.
     */
    public native void licenseMe(
            String _sLicensee, int _nKind, int _nLicenses, 
            String _sKey,      int _nProduct
    );

    /**
     * Getter method for the referenced barcode data string.
     * <p>
     * <code><b>Note:</b></code> It is strongly recommended to use the method {@link #getData()}, if possible.
     * </p>
     * 
     * @return 
     *         Barcode data string.
     * @see #setText(String)
     */
    public String getText()
    {
        // This returns the last string given to setText, not a value read back from the native
        // library. It is null after setData or before any setText.
        return m_sData;
    }

    /**
     * Method called by {@link #setText(String)} for transferring it to the JNI.
     * 
     * @param _sText
     *            The barcode data string to be set in the TBarCode SDK library
     *            for the current barcode.
     * @throws TBarCodeException
     *         If setting the data fails.
     */
    private native void setTextInt(String _sText) throws TBarCodeException;

    /**
     * Method for setting the current barcode data for the referenced barcode object.
     * <p>
     * <code><b>Note:</b></code> It is strongly recommended to use the method {@link #setData(byte[])}, if
     * possible.
     * </p>
     * 
     * @param _sText
     *        The barcode data string to be set.
     * @see #setData(byte[])
     * @throws TBarCodeException
     *        if data string setting fails.
     */
    public void setText(String _sText) throws TBarCodeException
    {
        // Both fields are updated before the native call, so they hold the new text even if
        // setTextInt throws.
        m_sData  = _sText;
        m_abData = null;
        // The text, null included, is forwarded as it is; any rejection comes from setTextInt.
        setTextInt(_sText);
    }

    /**
     * Getter method for the referenced barcode data as <code>byte</code> array.
     * 
     * @return 
     *         Barcode data byte array.
     */
    public byte[] getData()
    {
        // This returns the stored array itself, not a copy. It is null after setText or before any
        // setData.
        return m_abData;
    }

    /**
     * Method called by {@link #setData(byte[])} for transferring it to the JNI.
     * 
     * @param _abData
     *            Byte array to be set in the TBarCode SDK library for the current barcode.
     * @throws TBarCodeException
     *         If setting the data fails.
     */
    private native void setDataInt(byte[] _abData) throws TBarCodeException;

    /**
     * <p>Method for setting the current barcode data in the reference of barcode object.</p>
     * <p>In the case of two byte character-sets the byte array must contain the characters
     * in the target character-set.</p>
     * 
     * @param _abData
     *        The byte array data to be set in the referenced barcode object of the TBarCode SDK library.
     * @see #setText(String)
     * @throws TBarCodeException
     *        if data setting fails.
     */
    public void setData(byte[] _abData) throws TBarCodeException
    {
        // The caller's array is kept without copying, so later changes to it show through getData.
        m_abData = _abData;
        m_sData  = null; 
        // Null or empty arrays are forwarded unchanged; any rejection comes from setDataInt.
        setDataInt(_abData);
    }

    /**
     * <p>
     * Getter method returning the type of an instantiated barcode object.
     * </p>
     * 
     * @return 
     *         The integer value referencing the barcode type.
     * @see #setBarcodeType(int)
     */
    public native int getBarcodeType() throws TBarCodeException;

    /**
     * <p>
     * A method for selecting or changing the barcode type.
     * </p>
     * 
     * @param _nBarcodeType 
     *        The integer value referencing the barcode type to be set.
     * @see #getBarcodeType()
     * @see BarcodeType
     */
    public native void setBarcodeType(int _nBarcodeType) throws TBarCodeException;

    /**
     * <p>
     * Getter method for identifying the method used for calculating the check digit.
     * </p>
     * 
     * @return
     *        The integer value referencing the check digit method currently in use.
     * @see #setCheckDigitMethod(int)
     * @see CheckDigitMethod
     */
    public native int getCheckDigitMethod() throws TBarCodeException;

    /**
     * <p>
     * Setter method for a check digit method to be used in the barcode calculation.
     * </p>
     * 
     * @param _nCheckDigitMethod 
     *        The integer value representing a check digit calculation method to be set.
     * @see #getCheckDigitMethod()
     * @see CheckDigitMethod
     */
    public native void setCheckDigitMethod(int _nCheckDigitMethod) throws TBarCodeException;

    /**
     * <p>
     * Getter method to determine, whether escape sequences are to be substituted.
     * </p>
     * 
     * @return
     *        <code>true</code> if escape sequences are set to be substituted,
     *        <code>false</code> otherwise.
     * @see #setTranslateEscapeSequences(boolean)
     */
    public native boolean areEscapeSequencesTranslated() throws TBarCodeException;

    /**
     * <p>
     * Setter method for the barcode object to process substitute escape sequences embedded in the barcode data.
     * </p>
     * 
     * @param _bTranslate 
     *        <code>true</code> if escape sequences are also to be substituted,
     *        <code>false</code> otherwise.
     * @see #areEscapeSequencesTranslated()
     */
    public native void setTranslateEscapeSequences(boolean _bTranslate) throws TBarCodeException;

    /**
     * <p>
     * Getter method to determine, whether the data is to be shown as text in the barcode image.
     * </p>
     * 
     * @return 
     *        <code>true</code> if the data is to be drawn, <code>false</code> otherwise.
     */
    public native boolean isDisplayTextShown() throws TBarCodeException;

    /**
     * <p>
     * Setter method to determine, whether the data is to be drawn as text in the barcode image.
     * </p>
     * 
     * @param _bShow 
     *        <code>true</code> if the data is to be drawn, <code>false</code> otherwise.
     */
    public native void setShowDisplayText(boolean _bShow) throws TBarCodeException;

    /**
     * <p>
     * Getter method to determine, whether the text is to be shown above the barcode.
     * </p>
     * 
     * @return 
     *        <code>true</code> if the text is to be drawn above the barcode,
     *        <code>false</code> below.
     */
    public native boolean isTextShownAbove() throws TBarCodeException;

    /**
     * <p>
     * Setter method allowing to determine, whether the text is to be shown above the barcode.
     * </p>
     * 
     * @param _bAbove 
     *        <code>true</code> if the text is to be drawn above the barcode symbol,
     *        <code>false</code> otherwise.
     */
    public native void setShowTextAbove(boolean _bAbove) throws TBarCodeException;

    /**
     * <p>
     * Getter method returning the alignment of text when shown over or below.
     * </p>
     * 
     * @return 
     *         Referenced text alignment integer value.
     */
    public native int getTextAlignment() throws TBarCodeException;

    /**
     * <p>
     * Setter method for adjusting the text alignment in the image 
     * output.
     * </p>
     * 
     * @param _nAlignment
     *        Text alignment integer value referencing alignment mode to
     *        be set.
     * @see TextAlignment
     */
    public native void setTextAlignment(int _nAlignment) throws TBarCodeException;

    /**
     * <p>
     * Method for determining the distance in pixels between the source data and the barcode.
     * </p>
     * 
     * @return 
     *         Distance between source data and barcode symbol in pixels.
     * @see #setTextDistance(int)
     */
    public native int getTextDistance() throws TBarCodeException;

    /**
     * <p>
     * Method for adjusting the distance in pixels between the source data and the barcode.
     * </p>
     * 
     * @param _nPixel 
     *        Required distance between source data and the barcode pattern in pixels.
     * @see #getTextDistance()
     */
    public native void setTextDistance(int _nPixel) throws TBarCodeException;

    /**
     * <p>
     * Method determining the setting for a factor to reduce the black bars.
     * </p>
     * 
     * @return 
     *         The bar width reduction factor.
     * @see #setBarWidthReductionFactor(double)
     */
    public native double getBarWidthReductionFactor() throws TBarCodeException;

    /**
     * <p>
     * Method to setup a factor for reducing the width of the black bars.
     * <b><u>Do not modify this value if not strictly necessary !</u></b>
     * </p>
     * <p>
     * The maximum values depend on the selected barcode symbology.
     * </p>
     * 
     * @param _dValue
     *        The barcode symbol width reduction factor to be set.
     * @see #getBarWidthReductionFactor()
     */
    public native void setBarWidthReductionFactor(double _dValue) throws TBarCodeException;

    /**
     * <p>
     * Method to return the value for the base module width.
     * </p>
     * 
     * @return 
     *        The module width.
     * @see #setModuleWidth(double)
     */
    public native double getModuleWidth() throws TBarCodeException;

    /**
     * <p>
     * Method to set the module width in millimeters.
     * </p>
     * 
     * @param _dWidth 
     *        The module width to be set in millimeters.
     * @see #getModuleWidth()
     */
    public native void setModuleWidth(double _dWidth) throws TBarCodeException;

    /**
     * <p>
     * {@link TBarCode} Method for determining whether the minimum module size calculation is active or not.
     * </p>
     * 
     * @return 
     *        <code>true</code> if optimal resolution is active, otherwise <code>false</code>.
     * @see #setOptimalResolution(boolean)
     */
    public native boolean isOptimalResolution() throws TBarCodeException;

    /**
     * <p>
     * Method for activating the minimum module size calculation based on the DPI resolution.
     * </p>
     * 
     * @param _bOptimalResolution 
     *        The boolean value indicating, if the minimum module size calculation based 
     *        on the DPI resolution has to be set or not.
     * @see #isOptimalResolution()
     */
    public native void setOptimalResolution(boolean _bOptimalResolution) throws TBarCodeException;

    /**
     * <p>
     * Method for returning the System's screen DPI resolution.
     * </p>
     * 
     * @return 
     *        The System's screen DPI resolution.
     * @see #setDpi(double)
     * @see #getDpi()
     */
    public final native int getScreenResolution() throws TBarCodeException;

    /** 
     * <p>Setter method for updating the drawing resolution or the printing
     * resolution value.</p>
     * 
     * @param _dDpi
     *        The printers/screen resolution to set.
     * @see #getDpi()
     * @see #getScreenResolution()
     */
    public final void setDpi(double _dDpi)
    {
        // This is stored only in Java and takes effect at the next saveImage call.
        m_dDpi = _dDpi;
    }

    /** 
     * <p>Getter method for obtaining the current drawing resolution or the printing
     * resolution.</p>
     *  
     * @return 
     *        The referenced printers/screen resolution.
     * @see #setDpi(double)
     * @see #getScreenResolution()
     */
    public final double getDpi()
    {
        // After setDpi, this returns the stored field, which may differ from getScreenResolution.
        return m_dDpi;
    }

    /** 
     * <p>
     * Method returning a value for the currently active image creation
     * methods setup with {@link #setDrawMethod(int)}.
     * </p>
     * 
     * @return Referenced image drawing mode integer value.
     * @see #setDrawMethod(int)
     */
    public native int getDrawMode() throws TBarCodeException;

    /** 
     * <p>
     * Method for setting an image creation mode supported by the
     * TBarCode SDK. The modes provided determine the render support providing
     * enhanced features such as unfilled background, centered text.
     * </p>
     * 
     * @param _nDrawMode Integer value referencing the image drawing mode.
     * @see DrawMode
     * @see #getDrawMode()
     */
    public native void setDrawMethod(int _nDrawMode) throws TBarCodeException;

    /**
     * <p>
     * Method for setting the name, size and style of the font to be used for drawing text in an image
     * output.
     * </p>
     * 
     * @param _sFontName 
     *        The font name to be used.
     * @param _nFontHeight 
     *        The font height integer value in points.
     * @param _bIsBold 
     *        The boolean value for enabling a bold font.
     * @see #getFontHeight()
     * @see #getFontName()
     */
    public native void setFont(String _sFontName, int _nFontHeight, boolean _bIsBold) throws TBarCodeException;

    /**
     * <p>
     * Getter method returning the current font height in points.
     * </p>
     * 
     * @return 
     *        The font height in points used for the image output.
     * @see #setFont(String, int, boolean)
     * @see #getFontName()
     */
    public native int getFontHeight() throws TBarCodeException;

    /**
     * Getter method returning the name of the font currently used for the
     * text in an image output.
     * 
     * @return 
     *         The font name used for a barcode representation.
     * @see #setFont(String, int, boolean)
     * @see #getFontHeight()
     */
    public native String getFontName() throws TBarCodeException;

    /**
     * <p>
     * Method for activating or deactivating the transparency effect for the background of barcode images. This
     * functionality is useful to generate barcodes symbols with transparent color backgrounds.
     * </p>
     * 
     * @param _bTransparent 
     *        Boolean value to enable/disable transparent backgrounds for barcode
     *        symbols.
     * @see #hasTransparentBackground()
     */
    public native void setTransparentBackground(boolean _bTransparent) throws TBarCodeException;

    /**
     * Method returning the selection state regarding the transparency effect for the background of barcode images.
     * 
     * @return 
     *         The enabling state regarding transparent background for barcode symbols
     *         (<code>true</code>=enabled / <code>false</code>=disabled).
     * @see #setTransparentBackground(boolean)
     */
    public native boolean hasTransparentBackground() throws TBarCodeException;

    /**
     * <p>
     * Method for setting a color mode to create the barcode image.
     * </p>
     * 
     * @param _nMode 
     *        The integer color mode value to set.
     * @see #getColorMode()
     * @see ColorMode
     */
    public native void setColorMode(int _nMode) throws TBarCodeException;

    /**
     * <p>
     * Method for returning the current color mode to create the barcode image.
     * </p>
     * 
     * @return 
     *        The integer color mode to setup for creating the current barcode image.
     * @see #setColorMode(int)
     * @see ColorMode
     */
    public native int getColorMode() throws TBarCodeException;

    /**
     * <p>
     * Method for setting the notch height.
     * </p>
     * 
     * @param _nNotchHeight 
     *        The notch height value to set.
     * @see #getNotchHeight()
     */
    public native void setNotchHeight(int _nNotchHeight) throws TBarCodeException;

    /**
     * <p>
     * Method for returning the notch height value in percent related to the barcode
     * height.
     * </p>
     * 
     * @return 
     *        The notch height value in percent related to the corresponding 
     *        barcode symbol height.
     * @see #setNotchHeight(int)
     */
    public native int getNotchHeight() throws TBarCodeException;

    /**
     * <p>
     * Returns the default quality value for the given image type:
     * {@link ImageQuality.TIF#LZW} for TIF, {@link ImageQuality.JPG#DEFAULT} for JPG and 0 otherwise.
     * </p>
     * 
     * @param _nImageType The image type (one of the values defined in {@link ImageType}).
     * @return The default quality value for the image type.
     * @see ImageQuality
     */
    public static int getDefaultQuality(int _nImageType) {
        // For example, TIF gives 1 (LZW), JPG gives 100, and BMP or PNG give 0, which means NONE
        // for BMP and ALL for PNG. Unknown types also get 0 rather than an error.
        int _nQuality = 0;

        switch(_nImageType) {
            case ImageType.TIF :
                _nQuality = ImageQuality.TIF.LZW;
                break;

            case ImageType.JPG :
                _nQuality = ImageQuality.JPG.DEFAULT;
                break;

            default:
                _nQuality = 0;
        }

        return _nQuality;
    }

    /**
     * <p>
     * This method saves the generated barcode symbol in the selected image format to a file,
     * using the current resolution from {@link #getDpi()}.
     * </p>
     * 
     * @param _sFileName Image file name to save on the disk.
     * @param _nImageType Image type, following the constants defined at class {@link ImageType}.
     * @param _nImageQuality Image quality constant, following the constants defined at class {@link ImageQuality}.
     * @param _nStreamMode Value passed through to the native library.
     * @param _nImageBpp Image bpp-value to create the image.
     * @throws TBarCodeException
     *         If TBarCode SDK operation or image drawing fails.
     * @see #saveImage(int, int, int, int)
     * @see ImageType
     */
    public void saveImage(String _sFileName, int _nImageType, int _nImageQuality, int _nStreamMode, int _nImageBpp) throws TBarCodeException
    {
        // The file name is converted to the platform separator style, and the current getDpi value
        // is added. _nStreamMode goes into the native stream-mode parameter.
        saveImageToFile(convertFileNameToOS(_sFileName), _nImageType, _nImageQuality, _nStreamMode, getDpi(), _nImageBpp);
    }

    /**
     * <p>
     * Method for generating barcode images in memory, using the current resolution from {@link #getDpi()}.
     * </p>
     * 
     * @param _nImageTypeID
     *         Image type integer value, following the constants defined at class {@link ImageType}.
     * @param _nOpt
     *        Image option value, e.g. a constant defined at class {@link ImageQuality}.
     * @param _nStreamMode
     *        This parameter is passed through to the JNI.
     * @param _nImageBpp
     *        Image bpp-value to create the image.
     * @return 
     *        Stream containing the image data; empty if the native library returned no data.
     * @throws TBarCodeException
     *         If TBarCode SDK operation or image drawing fails.
     * @see #saveImage(String, int, int, int, int)
     * @see ImageType
     */
    public InputStream saveImage(int _nImageTypeID, int _nOpt, int _nStreamMode, int _nImageBpp) throws TBarCodeException
    {
        // The DPI is read at call time, so setDpi affects only later calls.
        byte[] abImageData = saveImageToByteArray(_nImageTypeID, _nOpt, _nStreamMode, getDpi(), _nImageBpp);
    	// A null result becomes an empty array, so callers always receive a stream, never null,
    	// and its first read returns -1.
    	if(abImageData == null){
    		abImageData = new byte[0];
    	}
        // The whole image is already in memory, and closing a ByteArrayInputStream has no effect.
        return new ByteArrayInputStream(abImageData);
    }

    /**
     * <p>This method saves the generated barcode in a particular image format to a file on the disk.</p>
     * @param _sFileName The filename for saving the image to the disk.
     * @param _nImageTypeID Identification constant for the resulting image format.
     * @param _nOpt Image option value.
     * @param _nStreamMode Value passed through to the native library.
     * @param _dDpi Resolution for drawing the image.
     * @param _nImageBpp Image bpp-value to create the image.
     * @throws TBarCodeException
     *         if the JNI call fails.
     */
    private native void saveImageToFile(
            String _sFileName, int _nImageTypeID, int _nOpt,
            int _nStreamMode, double _dDpi, int _nImageBpp
    ) throws TBarCodeException;

    /**
     * <p>This method returns the generated barcode in a particular image format as byte array.</p>
     * @param _nImageTypeID Type of the desired image.
     * @param _nOpt Image option value.
     * @param _nStreamMode Value passed through to the native library.
     * @param _dDpi Resolution for drawing the image.
     * @param _nImageBpp Image bpp-value to create the image.
     * @return The resulting image data.
     * @throws TBarCodeException
     *         if the JNI call fails.
     */
    private native byte[] saveImageToByteArray(
            int _nImageTypeID, int _nOpt,
            int _nStreamMode,  double _dDpi, int _nImageBpp
    ) throws TBarCodeException;

    /**
     * Method for adapting the filename string to the style of the operating system path delimiters: "\" for Windows
     * or "/" otherwise. On Windows the backslashes are additionally escaped.
     */
    private String convertFileNameToOS(String _sFileName) {
        // File.separatorChar is a backslash only on Windows. There, every slash first becomes a
        // backslash and then every backslash is doubled, so C:/a\b becomes C:\\a\\b. Swapping the
        // two replace calls would leave the converted slashes single. Elsewhere each backslash
        // becomes a slash, so a\b gives a/b. A null name throws NullPointerException.
        if (File.separatorChar == '\\') {
            //then use Windows convention
            return _sFileName.replace("/", "\\").replace("\\", "\\\\");
        } else {
            //then use Unix convention
            return _sFileName.replace('\\', '/');
        }
    }
}
