/*
 * Integer codes naming barcode symbologies, which TBarCode.setBarcodeType takes and getBarcodeType
 * returns as plain ints passed to the native library. Each constant is a public static final int
 * with a literal or constant initializer, so Java inlines it into calling classes, and changing a
 * value here means recompiling those callers. The codes run from 0 to 112 with no gaps, each held
 * by one primary name. The RSS names reuse the values of their GS1DataBar counterparts rather than
 * adding codes.
 */
package com.milerio.jni.barcode;

/**
 * <p>
 * A {@link BarcodeType} specifies all the possible barcode encodings supported by the TBarCode SDK.
 * </p>
 * 
 */
public class BarcodeType {

	/** No barcode type specified. */
	public static final int None = 0;

	// ---------------------------------------------------------------------
	// === 1D Barcodes =====================================================
	// ---------------------------------------------------------------------
	public static final int Code11 = 1;
	/**
	 * Codes 2 to 7 are the Code2OF5 variants, numbered consecutively after Code11 at 1.
	 */
	public static final int Code2OF5 = 2;
	public static final int Code2OF5IL = 3;
	public static final int Code2OF5IATA = 4;
	public static final int Code2OF5M = 5;
	public static final int Code2OF5DL = 6;
	public static final int Code2OF5IND = 7;
	/**
	 * Code3OF9 (8) and Code3OF9A (9) are separate codes, and Code9OF3 and Code9OF3A sit apart from
	 * them at 25 and 62.
	 */
	public static final int Code3OF9 = 8;
	public static final int Code3OF9A = 9;
	public static final int EAN8 = 10;
	public static final int EAN8P2 = 11;
	public static final int EAN8P5 = 12;
	public static final int EAN13 = 13;
	public static final int EAN13P2 = 14;
	public static final int EAN13P5 = 15;
	public static final int EAN128 = 16;
	public static final int UPC12 = 17;
	public static final int CodaBar2 = 18;
	public static final int CodaBar18 = 19;
	public static final int Code128 = 20;
	public static final int DPLeit = 21;
	public static final int DPIdent = 22;
	public static final int ISBN13P5 = 23;
	public static final int ISMN = 24;
	public static final int Code9OF3 = 25;
	public static final int ISSN = 26;
	public static final int ISSNP2 = 27;
	public static final int Flattermarken = 28;
	public static final int GS1DataBar = 29;
	/**
	 * RSS14 is an alias rather than a new code, since it equals GS1DataBar (29); a switch cannot
	 * list both names as case labels because duplicate case values do not compile.
	 */
	public static final int RSS14 = GS1DataBar;
	public static final int GS1DataBarLtd = 30;
	public static final int RSSLtd = GS1DataBarLtd;
	public static final int GS1DataBarExp = 31;
	public static final int RSSExp = GS1DataBarExp;
	public static final int TelepenAlpha = 32;
	public static final int UCC128 = 33;
	public static final int UPCA = 34;
	public static final int UPCAP2 = 35;
	public static final int UPCAP5 = 36;
	public static final int UPCE = 37;
	public static final int UPCEP2 = 38;
	public static final int UPCEP5 = 39;
	public static final int USPSPostNet5 = 40;
	public static final int USPSPostNet6 = 41;
	public static final int USPSPostNet9 = 42;
	public static final int USPSPostNet10 = 43;
	public static final int USPSPostNet11 = 44;
	public static final int USPSPostNet12 = 45;
	public static final int Plessey = 46;
	public static final int MSI = 47;
	public static final int SSCC18 = 48;
	public static final int FIM = 49;
	public static final int LOGMARS = 50;
	public static final int Pharma1 = 51;
	public static final int PZN = 52;
	public static final int Pharma2 = 53;
	public static final int GP = 54;

	// ---------------------------------------------------------------------
	// === 2D Barcodes =====================================================
	// ---------------------------------------------------------------------
	public static final int PDF417 = 55;
	/**
	 * The 2D group takes 55 to 58, directly after GP at 54.
	 */
	public static final int PDF417Trunc = 56;
	public static final int MAXICODE = 57;
	public static final int QRCode = 58;

	// ---------------------------------------------------------------------
	// === Some Aliases for an easier usage ================================
	// ---------------------------------------------------------------------
	public static final int Code128A = 59;
	/**
	 * Code128A, Code128B and Code128C take 59 to 61 and Code9OF3A takes 62, each distinct from
	 * Code128 (20) and Code9OF3 (25).
	 */
	public static final int Code128B = 60;
	public static final int Code128C = 61;
	public static final int Code9OF3A = 62;

	/**
	 * The six AusPost codes run from 63 to 68.
	 */
	public static final int AusPostCustom = 63;
	public static final int AusPostCustom2 = 64;
	public static final int AusPostCustom3 = 65;
	public static final int AusPostReplyPaid = 66;
	public static final int AusPostRouting = 67;
	public static final int AusPostRedirect = 68;

	// ---------------------------------------------------------------------
	// === 1D Barcodes =====================================================
	// ---------------------------------------------------------------------
	public static final int ISBN13 = 69;
	/**
	 * Numbering continues at 69 and 70 after the AusPost block, even though these sit under a 1D
	 * heading, so the section headings do not mark value ranges.
	 */
	public static final int RM4SCC = 70;

	// ---------------------------------------------------------------------
	// === Further Barcodes ================================================
	// ---------------------------------------------------------------------
	public static final int DataMatrix = 71;
	/**
	 * From here on, each symbology takes the next integer, up through 112.
	 */
	public static final int EAN14 = 72;
	public static final int CODABLOCK_E = 73;
	public static final int CODABLOCK_F = 74;
	public static final int NVE18 = 75;
	public static final int JapanesePostal = 76;
	public static final int KoreanPostalAuth = 77;
	public static final int GS1DataBarTrunc = 78;
	/**
	 * This alias and the RSS names below it each reuse the value of the GS1DataBar name just
	 * above, 78 to 81, adding no new codes.
	 */
	public static final int RSS14Trunc = GS1DataBarTrunc;

	public static final int GS1DataBarStacked = 79;
	public static final int RSS14Stacked = GS1DataBarStacked;

	public static final int GS1DataBarStackedOmni = 80;
	public static final int RSS14StackedOmni = GS1DataBarStackedOmni;

	public static final int GS1DataBarExpStacked = 81;
	public static final int RSSExpStacked = GS1DataBarExpStacked;

	public static final int Planet12 = 82;
	public static final int Planet14 = 83;
	public static final int MicroPDF417 = 84;
	public static final int USPSOneCode4CB = 85;
	public static final int PlesseyBidir = 86;
	public static final int Telepen = 87;
	public static final int GS1_128 = 88;
	public static final int ITF14 = 89;
	public static final int KIX = 90;
	public static final int BC412 = 91;
	public static final int Aztec = 92;
	public static final int DAFT = 93;

	public static final int ItalianPostal2Of5 = 94;
	public static final int ItalianPostal3Of9 = 95;

	public static final int DPD = 96;

	public static final int MicroQRCode = 97;

	/**
	 * The fourteen HIBC codes occupy 98 to 111, with a Lic and a Pas form for each of seven
	 * symbologies.
	 */
	public static final int HIBCLic128 = 98;
	public static final int HIBCLic3OF9 = 99;
	public static final int HIBCPas128 = 100;
	public static final int HIBCPas3OF9 = 101;
	public static final int HIBCLicDataMatrix = 102;
	public static final int HIBCPasDataMatrix = 103;
	public static final int HIBCLicQRCode = 104;
	public static final int HIBCPasQRCode = 105;
	public static final int HIBCLicPDF417 = 106;
	public static final int HIBCPasPDF417 = 107;
	public static final int HIBCLicMPDF417 = 108;
	public static final int HIBCPasMPDF417 = 109;
	public static final int HIBCLicCODABLOCK_F = 110;
	public static final int HIBCPasCODABLOCK_F = 111;
	/**
	 * QRCode2005 has its own code, 112, the highest value here and distinct from QRCode at 58.
	 */
	public static final int QRCode2005 = 112;
}
