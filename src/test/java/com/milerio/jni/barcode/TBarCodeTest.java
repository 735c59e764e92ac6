package com.milerio.jni.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TBarCodeTest {

    @Rule
    public TemporaryFolder m_oFolder = new TemporaryFolder();

    private static TBarCode barcode(int _nBarcodeType, String _sText) throws TBarCodeException {
        TBarCode oBarCode = TBarCode.create();
        oBarCode.setBarcodeType(_nBarcodeType);
        oBarCode.setText(_sText);
        return oBarCode;
    }

    private static BufferedImage render(TBarCode _oBarCode) throws Exception {
        return ImageIO.read(_oBarCode.saveImage(ImageType.PNG, ImageQuality.PNG.ALL, 0, 0));
    }

    private static int[] pixels(BufferedImage _oImage) {
        return _oImage.getRGB(0, 0, _oImage.getWidth(), _oImage.getHeight(), null, 0, _oImage.getWidth());
    }

    @Test
    public void createsAndDisposesTwice() throws Exception {
        TBarCode oBarCode = TBarCode.create();
        assertEquals(BarcodeType.Code128, oBarCode.getBarcodeType());
        assertEquals(96.0, oBarCode.getDpi(), 0);
        oBarCode.dispose();
        oBarCode.dispose();
    }

    @Test
    public void licenseIsRefusedAndBarcodeStillDrawn() throws Exception {
        File oFile = m_oFolder.newFile("license.txt");
        Files.write(oFile.toPath(), LicenseTest.LICENSE.getBytes(StandardCharsets.ISO_8859_1));
        TBarCode oBarCode = barcode(BarcodeType.QRCode, "Hello");
        oBarCode.licenseMe(new License(oFile));
        oBarCode.licenseMe("Milerio", LicenseKind.SINGLE, 1, "ABC123", LicenseProduct.PROD_2D);
        assertTrue(render(oBarCode).getWidth() > 0);
        oBarCode.dispose();
    }

    @Test
    public void savesPngFileWithDarkAndLightPixels() throws Exception {
        File oFile = new File(m_oFolder.getRoot(), "qr.png");
        TBarCode oBarCode = barcode(BarcodeType.QRCode, "Hello");
        oBarCode.saveImage(oFile.getPath(), ImageType.PNG, ImageQuality.PNG.ALL, 0, 0);
        BufferedImage oImage = ImageIO.read(oFile);
        int[] anRgb = pixels(oImage);
        assertTrue(Arrays.stream(anRgb).anyMatch(n -> (n & 0xFFFFFF) == 0));
        assertTrue(Arrays.stream(anRgb).anyMatch(n -> (n & 0xFFFFFF) == 0xFFFFFF));

        BufferedImage oStreamed = render(oBarCode);
        assertEquals(oImage.getWidth(), oStreamed.getWidth());
        assertEquals(oImage.getHeight(), oStreamed.getHeight());
        oBarCode.dispose();
    }

    @Test
    public void textIsEncodedAsUtf8AndDataAsItIs() throws Exception {
        TBarCode oBarCode = barcode(BarcodeType.Code128, "Grüße");
        assertEquals("Grüße", oBarCode.getText());
        int nWidth = render(oBarCode).getWidth();

        byte[] abData = "Grüße".getBytes(StandardCharsets.UTF_8);
        oBarCode.setData(abData);
        assertSame(abData, oBarCode.getData());
        assertNull(oBarCode.getText());
        assertNotEquals(nWidth, render(oBarCode).getWidth());
        oBarCode.dispose();
    }

    @Test
    public void checkDigitMethodAddsACheckCharacter() throws Exception {
        TBarCode oBarCode = barcode(BarcodeType.Code3OF9, "ABC");
        int nWidth = render(oBarCode).getWidth();
        oBarCode.setCheckDigitMethod(CheckDigitMethod.Mod43);
        assertEquals(CheckDigitMethod.Mod43, oBarCode.getCheckDigitMethod());
        assertTrue(render(oBarCode).getWidth() > nWidth);
        oBarCode.dispose();
    }

    @Test
    public void drawingSettingsReadBackAndReachTheImage() throws Exception {
        TBarCode oBarCode = barcode(BarcodeType.Code128, "ABC");
        int nHeight = render(oBarCode).getHeight();
        oBarCode.setTranslateEscapeSequences(true);
        oBarCode.setShowDisplayText(false);
        oBarCode.setShowTextAbove(true);
        oBarCode.setTextAlignment(TextAlignment.Center);
        oBarCode.setTextDistance(3);
        oBarCode.setFont("Arial", 12, true);
        oBarCode.setBarWidthReductionFactor(0.1);
        oBarCode.setModuleWidth(0.3);
        oBarCode.setOptimalResolution(true);
        oBarCode.setDrawMethod(DrawMode.Advanced);
        oBarCode.setTransparentBackground(true);
        oBarCode.setColorMode(ColorMode.CMYK);
        oBarCode.setNotchHeight(10);

        assertTrue(oBarCode.areEscapeSequencesTranslated());
        assertFalse(oBarCode.isDisplayTextShown());
        assertTrue(oBarCode.isTextShownAbove());
        assertEquals(TextAlignment.Center, oBarCode.getTextAlignment());
        assertEquals(3, oBarCode.getTextDistance());
        assertEquals("Arial", oBarCode.getFontName());
        assertEquals(12, oBarCode.getFontHeight());
        assertEquals(0.1, oBarCode.getBarWidthReductionFactor(), 0);
        assertEquals(0.3, oBarCode.getModuleWidth(), 0);
        assertTrue(oBarCode.isOptimalResolution());
        assertEquals(DrawMode.Advanced, oBarCode.getDrawMode());
        assertTrue(oBarCode.hasTransparentBackground());
        assertEquals(ColorMode.CMYK, oBarCode.getColorMode());
        assertEquals(10, oBarCode.getNotchHeight());

        oBarCode.setModuleWidth(0);
        BufferedImage oImage = render(oBarCode);
        assertTrue(oImage.getHeight() < nHeight);
        assertTrue(Arrays.stream(pixels(oImage)).anyMatch(n -> n >>> 24 == 0));
        oBarCode.dispose();
    }

    @Test
    public void moduleWidthAtHigherDpiIsWider() throws Exception {
        TBarCode oBarCode = barcode(BarcodeType.Code128, "ABC");
        oBarCode.setModuleWidth(0.5);
        int nWidth = render(oBarCode).getWidth();
        oBarCode.setDpi(300);
        assertEquals(300.0, oBarCode.getDpi(), 0);
        assertTrue(render(oBarCode).getWidth() > nWidth * 2);
        oBarCode.dispose();
    }

    @Test
    public void everyImageTypeWritesItsFormat() throws Exception {
        String[] asSignature = { "BM", "\u0001\0\0\0", "%!PS", "GIF8", "\u00ff\u00d8\u00ff", "\n", "\u0089PNG", "II*", "%!PS" };
        TBarCode oBarCode = barcode(BarcodeType.EAN13, "590123412345");
        new File(m_oFolder.getRoot(), "images").mkdir();
        for (int nType = ImageType.BMP; nType <= ImageType.EPS_VECTOR; nType++) {
            // backslashes become the system's separator
            String sName = m_oFolder.getRoot() + "\\images\\barcode" + nType;
            oBarCode.saveImage(sName, nType, TBarCode.getDefaultQuality(nType), 0, 0);
            byte[] abImage = Files.readAllBytes(new File(m_oFolder.getRoot(), "images/barcode" + nType).toPath());
            assertTrue("image type " + nType,
                new String(abImage, StandardCharsets.ISO_8859_1).startsWith(asSignature[nType]));
        }
        oBarCode.dispose();
    }

    @Test
    public void defaultQualityOfImageTypes() {
        assertEquals(ImageQuality.TIF.LZW, TBarCode.getDefaultQuality(ImageType.TIF));
        assertEquals(ImageQuality.JPG.DEFAULT, TBarCode.getDefaultQuality(ImageType.JPG));
        assertEquals(ImageQuality.PNG.ALL, TBarCode.getDefaultQuality(ImageType.PNG));
    }

    @Test
    public void nativeErrorsCarryTheirCode() throws Exception {
        assertRefused(barcode(BarcodeType.EAN13, "ABC"), ImageType.PNG, "Invalid character");
        assertRefused(barcode(BarcodeType.Code128, ""), ImageType.PNG, "No input data");
        assertRefused(barcode(BarcodeType.GP, "123"), ImageType.PNG, "Barcode type 54");
        assertRefused(barcode(BarcodeType.Code128, "ABC"), 99, "Unknown image type 99");
    }

    private static void assertRefused(TBarCode _oBarCode, int _nImageType, String _sMessage) throws Exception {
        try {
            _oBarCode.saveImage(_nImageType, 0, 0, 0);
            fail(_sMessage);
        }
        catch (TBarCodeException ex) {
            assertTrue(ex.getMessage(), ex.getMessage().contains(_sMessage));
            assertTrue(ex.isErrorCodeSet());
            assertNotEquals(TBarCodeException.ERR_OK, ex.getErrorCode());
        }
        _oBarCode.dispose();
    }
}
