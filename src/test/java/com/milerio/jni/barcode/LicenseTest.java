/*
 * Checks that License reads a key=value text from a file path, a File or a stream, and that its
 * getters return the parsed fields. It also checks that bad input is refused with an exact
 * message. Each case starts from the shared LICENSE text and changes one value with replace.
 */
package com.milerio.jni.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LicenseTest {

    /**
     * TBarCodeTest reuses this text. The getters should map License_Kind 2 to SITE and product
     * 2024 to PROD_1D.
     */
    static final String LICENSE =
        "Licensee=Milerio\nLicense_Kind=2\nNumber_Of_Licenses=5\nLicense_Key=ABC123\nLicense_Product=2024\n";

    @Rule
    public TemporaryFolder m_oFolder = new TemporaryFolder();

    /**
     * Each call makes a new file in the rule's folder, so one test can write several texts.
     */
    private File write(String _sText) throws Exception {
        File oFile = m_oFolder.newFile();
        Files.write(oFile.toPath(), _sText.getBytes(StandardCharsets.ISO_8859_1));
        return oFile;
    }

    private static void assertLoaded(License _oLicense, int _nProduct) {
        assertEquals("Milerio", _oLicense.getLicensee());
        assertEquals(LicenseKind.SITE, _oLicense.getKind());
        assertEquals(5, _oLicense.getLicenses());
        assertEquals("ABC123", _oLicense.getKey());
        assertEquals(_nProduct, _oLicense.getProduct());
    }

    @Test
    public void loadsFromFileNameFileAndStream() throws Exception {
        File oFile = write(LICENSE);
        assertLoaded(new License(oFile.getPath()), LicenseProduct.PROD_1D);
        assertLoaded(new License(oFile), LicenseProduct.PROD_1D);

        License oLicense = new License();
        // Only the product line changes. The test expects 2027 to map to PROD_2D.
        oLicense.load(new FileInputStream(write(LICENSE.replace("2024", "2027"))));
        assertLoaded(oLicense, LicenseProduct.PROD_2D);
    }

    @Test
    public void refusesMissingBlankNonNumericAndUnknownProduct() {
        assertRefused(LICENSE.replace("Licensee=Milerio\n", ""), "Missing value for Licensee");
        // A key of two spaces is present but blank, so the expected message is "Invalid value",
        // not "Missing value".
        assertRefused(LICENSE.replace("ABC123", "  "), "Invalid value for License_Key");
        assertRefused(LICENSE.replace("=5", "=five"), "Invalid value for Number_Of_Licenses");
        assertRefused(LICENSE.replace("2024", "2030"), "Invalid product value");
    }

    /**
     * The failure from fail is an AssertionError, not an Exception. It escapes the catch, so input
     * that loads without error fails the test.
     */
    private static void assertRefused(String _sText, String _sMessage) {
        try {
            new License().load(new ByteArrayInputStream(_sText.getBytes(StandardCharsets.ISO_8859_1)));
            fail("accepted: " + _sText);
        }
        catch (Exception ex) {
            assertEquals(_sMessage, ex.getMessage());
        }
    }
}
