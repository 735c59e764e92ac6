package com.milerio.jni.barcode;

/**
 * <p>
 * The TBarCode SDK product covered by a license.
 * The products can be distinguished by the product value of the license.
 * </p>
 * 
 */
public class LicenseProduct {

	/**
	 * Value for TBarCode packages supporting only 1D barcodes.
	 */
	public static final int PROD_1D = 0;

	/**
	 * Value for TBarCode packages supporting 2D barcodes.
	 */
	public static final int PROD_2D = 1;

}
