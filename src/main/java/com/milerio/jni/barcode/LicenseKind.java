package com.milerio.jni.barcode;

/**
 * <p>
 * A {@link LicenseKind} specifies the kind of license for the TBarCode SDK.
 * </p>
 * 
 */
public class LicenseKind {

	/** Single license. */
	public static final int SINGLE = 1;

	/** Site license. */
	public static final int SITE = 2;

	/** Developer license. */
	public static final int DEVELOPER = 3;

	/** Web license. */
	public static final int WEB = 4;
}
