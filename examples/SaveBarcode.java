import com.milerio.jni.barcode.BarcodeType;
import com.milerio.jni.barcode.ImageType;
import com.milerio.jni.barcode.License;
import com.milerio.jni.barcode.TBarCode;

/**
 * <p>Example: saves one barcode image with the TBarCode Java bindings.</p>
 *
 * <p>Usage: <code>SaveBarcode file imageType barcodeType data [licenseFile]</code>, where
 * <code>imageType</code> names an {@link ImageType} constant (PNG, JPG, ...) and
 * <code>barcodeType</code> a {@link BarcodeType} constant (QRCode, EAN13, Code128, ...).</p>
 */
public class SaveBarcode
{
    public static void main(String[] _asArgs)
    {
        if(_asArgs.length < 4) {
            System.err.println("Usage: SaveBarcode file imageType barcodeType data [licenseFile]");
            System.exit(2);
        }
        try {
            int _nImageType   = ImageType.class.getField(_asArgs[1]).getInt(null);
            int _nBarcodeType = BarcodeType.class.getField(_asArgs[2]).getInt(null);

            TBarCode _oBarCode = TBarCode.create();
            try {
                if(_asArgs.length > 4) {
                    _oBarCode.licenseMe(new License(_asArgs[4]));
                }
                _oBarCode.setBarcodeType(_nBarcodeType);
                _oBarCode.setText(_asArgs[3]);
                _oBarCode.saveImage(_asArgs[0], _nImageType, TBarCode.getDefaultQuality(_nImageType), 0, 0);
            }
            finally {
                _oBarCode.dispose();
            }
            System.out.println("Written: " + _asArgs[0]);
        }
        catch (NoSuchFieldException ex) {
            System.err.println("Unknown name: " + ex.getMessage());
            System.exit(1);
        }
        catch (Exception ex) {
            System.err.println("Error: " + ex.getMessage());
            System.exit(1);
        }
    }
}
