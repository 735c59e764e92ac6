package com.milerio.jni.barcode;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * <p>
 * A {@link License} class for loading the license key file used by the SDK
 * to initialize the barcode generation.
 * </p>
 * 
 */
public class License {

    /**
     * Fields start as null or 0 until load or the setters run. After setProduct, nProduct holds a
     * LicenseProduct value, not the number read from the file.
     */
    private String sLicensee;
    private int    nKind;
    private int    nLicenses;
    private String sKey;
    private int    nProduct;

    /**
     * <p>
     * Default constructor.
     * </p>
     */
    public License() {}

    /**
     * <p>
     * Constructor which loads a license file from the given filename.
     * </p>
     * @param _sFilename license file containing all parameter values needed for
     * licensing the TBarCode SDK.
     * @throws Exception if license file cannot be read or is invalid.
     */
    public License(final String _sFilename) throws Exception {
        // Loading happens inside the constructor, so an unreadable or invalid file means no
        // License object is created.
        load(_sFilename);
    }

    /**
     * <p>
     * Constructor which loads a license file from the given file.
     * </p>
     * @param _oFile license file containing all parameter values needed for
     * licensing the TBarCode SDK.
     * @throws Exception if license file cannot be read or is invalid.
     */
    public License(final File _oFile) throws Exception {
        load(_oFile);
    }

    /**
     * <p>
     * Loads the license file from a given filename.
     * </p>
     * @param _sFilename license file containing all parameter values needed for
     * licensing the TBarCode SDK.
     * @throws Exception if license file cannot be read or is invalid.
     */
    public void load(final String _sFilename) throws Exception {
        // The stream is closed in finally even when loading throws, so the file handle is released
        // on both paths.
        InputStream _oInput = new FileInputStream(_sFilename);
        try {
            load(_oInput);
        }
        catch (Exception ex) {
            throw ex;
        }
        finally{
            _oInput.close();
        }
    }

    /**
     * <p>
     * Loads the license properties file.
     * </p>
     * @param _oFile license file containing all parameter values needed for
     * licensing the TBarCode SDK.
     * @throws Exception if license file cannot be read or is invalid.
     */
    public void load(final File _oFile) throws Exception {
        InputStream _oInput = new FileInputStream(_oFile);
        try {
            load(_oInput);
        }
        catch (Exception ex) {
            throw ex;
        }
        finally{
            _oInput.close();
        }
    }

    /**
     * <p>
     * Loads the license properties from a stream and closes it.
     * </p>
     * @param _oInput input stream with all parameter values needed for
     * licensing the TBarCode SDK.
     * @throws Exception if the stream cannot be read or a value is missing
     * or invalid.
     */
    public void load(final InputStream _oInput) throws Exception {
        // The stream is closed on return and on failure, so a caller cannot read from it
        // afterwards.
        try{
            Properties _oProps = new Properties();
            _oProps.load(_oInput);

            // Keys are read in this order, and each setter runs as soon as its value is read. A
            // failure partway leaves the earlier fields updated and the later ones unchanged.
            setLicensee  (     readString(_oProps, "Licensee"           ));
            setKind      (readInt   (_oProps, "License_Kind"       ));
            setLicenses  (readInt   (_oProps, "Number_Of_Licenses" ));
            setKey       (     readString(_oProps, "License_Key"        ));
            // setProduct throws for an unknown product number, and by then the other four fields
            // are already set.
            setProduct   (readInt   (_oProps, "License_Product"    ));
        }
        catch (Exception ex) {
            throw ex;
        }
        finally{
            _oInput.close();
        }
    }

    /** <p>
     * Reads the given key of the property file and returns its string value.
     * </p>
     * @param _oProps property file with the license data
     * @param _sKey property key whose value shall be returned
     * @return property value
     * @throws Exception if key is missing or its value is invalid
     */
    private String readString (
            final Properties _oProps, final String _sKey
    ) throws Exception {
        String _sValue = _oProps.getProperty(_sKey);
        if (_sValue == null) {
            throw new Exception("Missing value for "+_sKey);
        }
        // A blank or whitespace-only value is rejected. An accepted value is returned untrimmed,
        // so surrounding spaces stay in the licensee or key.
        if (_sValue.trim().length() == 0) {
            throw new Exception("Invalid value for "+_sKey);
        }

        return _sValue;
    }

    /**
     * <p>
     * Reads the given key of the property file and returns its integer value.
     * </p>
     * @param _oProps property file with the license data
     * @param _sKey property key whose value shall be returned
     * @return property value
     * @throws Exception if key is missing or its value is invalid
     */
    private int readInt (
            final Properties _oProps, final String _sKey
    ) throws Exception {
        String _sValue = _oProps.getProperty(_sKey);
        if (_sValue == null) {
            throw new Exception("Missing value for "+_sKey);
        }

        try {
            // No trim is applied, so " 3" or "3 " fails parseInt and is reported as an invalid
            // value.
            return Integer.parseInt(_sValue);
        }
        catch (Exception ex) {
            // The NumberFormatException is not attached as a cause; only the key name reaches the
            // caller.
            throw new Exception("Invalid value for "+_sKey);
        }
    }

    /**
     * <p>
     * Returns the initialized licensee from the license properties file.
     * </p>
     * @return the licensee
     */
    public String getLicensee() {
        return sLicensee;
    }

    /**
     * <p>
     * Sets the licensee value with the given string.
     * </p>
     * @param licensee the licensee to set
     */
    public void setLicensee(String licensee) {
        sLicensee = licensee;
    }

    /**
     * <p>
     * Returns the initialized license kind from the license properties file.
     * </p>
     * @return the license kind
     */
    public int getKind() {
        return nKind;
    }

    /**
     * <p>
     * Sets the license kind value with the given parameter.
     * </p>
     * @param kind the specific {@link LicenseKind} for the inherent SDK
     * generation.
     */
    public void setKind(int kind) {
        nKind = kind;
    }

    /**
     * <p>
     * Returns the initialized number of licenses from the license properties
     * file.
     * </p>
     * @return the licenses
     */
    public int getLicenses() {
        return nLicenses;
    }

    /**
     * <p>
     * Sets the number of licenses value with the given parameter.
     * </p>
     * @param licenses the number of licenses to set
     */
    public void setLicenses(int licenses) {
        nLicenses = licenses;
    }

    /**
     * <p>
     * Returns the initialized license key from the license properties file.
     * </p>
     * @return the license key
     */
    public String getKey() {
        return sKey;
    }

    /**
     * <p>
     * Sets the license key value with the given string.
     * </p>
     * @param key the license to set
     */
    public void setKey(String key) {
        sKey = key;
    }

    /**
     * <p>
     * Returns the initialized product value from the license properties file.
     * </p>
     * @return the product
     */
    public int getProduct() {
        return nProduct;
    }

    /**
     * <p>
     * Sets the product value, mapping the product number from the license
     * file to {@link LicenseProduct#PROD_1D} or {@link LicenseProduct#PROD_2D}.
     * </p>
     * @param _nProduct the product value contained in the license properties
     * file.
     * @throws Exception if given property is invalid.
     */
    public void setProduct(int _nProduct) throws Exception {
        // The raw number is stored first, so if the switch throws, nProduct keeps the unmapped
        // value.
        nProduct = _nProduct;

        switch (nProduct) {
            // Even values 2022 to 2028 map to PROD_1D (0) and odd values 2023 to 2029 map to
            // PROD_2D (1); for example, 2025 becomes 1. Any other value, including 0, throws.
            case 2022: case 2024:
            case 2026: case 2028:
                nProduct = LicenseProduct.PROD_1D;
                break;
            case 2023: case 2025:
            case 2027: case 2029:
                nProduct = LicenseProduct.PROD_2D;
                break;
            default:
                throw new Exception("Invalid product value");
        }
    }
}
