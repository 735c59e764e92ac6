package com.milerio.jni.barcode;

/**
 * <p>
 * The SDK supports for some barcode types a check digit according to the user selected method.
 * </p>
 * 
 */
public class CheckDigitMethod {

	/** No check digit method specified. */
	public static final int None = 0;

	/** The standard method is predetermined (look at the TBarCode-Manual). */
	public static final int Standard = 1;

	/** The check digit is calculated with MOD-10. */
	public static final int Mod10 = 2;

	/** The check digit is calculated with MOD-43. */
	public static final int Mod43 = 3;

	/**
	 * Check digit calculated with MOD-47 (two check digits).
	 */
	public static final int CD2Mod47 = 4;

	/**
	 * Check digit for the Deutsche Post Leitcode.
	 */
	public static final int DPLeit = 5;

	/**
	 * Check digit for the Deutsche Post Identcode.
	 */
	public static final int DPIdent = 6;

	/**
	 * One check digit for Code11.
	 */
	public static final int CD1Code11 = 7;

	/**
	 * Two check digits for Code11.
	 */
	public static final int CD2Code11 = 8;

	/**
	 * Check digit for USPS PostNet.
	 */
	public static final int USPSPostnet = 9;

	/**
	 * One check digit for MSI.
	 */
	public static final int MSI1 = 10;

	/**
	 * Two check digits for MSI.
	 */
	public static final int MSI2 = 11;

	/**
	 * Check digit for Plessey.
	 */
	public static final int Plessey = 12;

	/**
	 * If you print a EAN-8 barcode, the check digit will be calculated with this method.
	 */
	public static final int EAN8 = 13;

	/**
	 * If you print a EAN-13 barcode, the check digit will be calculated with this method.
	 */
	public static final int EAN13 = 14;

	/**
	 * If you print a UPC-A barcode, the check digit will be calculated with this method.
	 */
	public static final int UPCA = 15;

	/**
	 * If you print a UPC-E barcode, the check digit will be calculated with this method.
	 */
	public static final int UPCE = 16;

	/**
	 * Calculates the check digit according to the specifications of UCC/EAN.<br/>
	 * Set with {@link TBarCode#setCheckDigitMethod(int)}.
	 */
	public static final int EAN128 = 17;

	/**
	 * Names shared with BarcodeType carry different numbers here. CheckDigitMethod.Code128 is 18
	 * while BarcodeType.Code128 is 20, and CheckDigitMethod.EAN13 is 14, which is
	 * BarcodeType.EAN13P2. Constants from the two classes must not be swapped.
	 */
	public static final int Code128 = 18;

	public static final int RM4SCC = 19;
	public static final int PZN = 20;

	/**
	 * The check digit is calculated with MOD-11, weight 7.
	 */
	public static final int Mod11W7 = 21;

	/**
	 * EAN14 is 22 here and 72 in BarcodeType.
	 */
	public static final int EAN14 = 22;

	/**
	 * Values run from 0 to 28 without gaps and are passed as plain ints to setCheckDigitMethod, so
	 * existing numbers must stay fixed.
	 */
	public static final int Mod10Kor = 23;
	public static final int Mod10Pla = 24;
	public static final int Mod10ItlPst25 = 25;

	/**
	 * The check digit is calculated with MOD-36.
	 */
	public static final int Mod36 = 26;

	/**
	 * The check digit is calculated with MOD-16.
	 */
	public static final int Mod16 = 27;

	/**
	 * Check digit calculation with the Luhn algorithm (modulus 10).
	 */
	public static final int Mod10Luhn = 28;
}
