/*
 * Robolectric replaces BarcodeScanning's static getClient methods with this shadow, so every
 * scanner the app asks for decodes with ZXing. A frame arrives as an InputImage that wraps a media
 * Image. The scanner reads only its first plane, the luminance, and decodes at most one QR code.
 * That code is wrapped in a Barcode through Source, the BarcodeSource below. Results come back as
 * already completed Tasks, so the app's listeners run with no background detector. Only
 * media-image input is decoded; bitmap, byte-buffer and MlImage input throw
 * UnsupportedOperationException.
 */
package testing;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for ML Kit's barcode detector, which runs in a Play services module that the JVM has
 * not: QR codes are read from a frame's luminance plane with ZXing.
 */
@Implements(BarcodeScanning.class)
public class ShadowBarcodeScanning {

    /**
     * The options are ignored: any requested set of formats gets the same QR-only scanner.
     */
    @Implementation
    protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return getClient();
    }

    @Implementation
    protected static BarcodeScanner getClient() {
        // What the manifest's MlKitInitProvider does when the app starts on a device.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        // A new scanner on each call; it holds no state, so instances are interchangeable.
        return new ZxingScanner();
    }

    static final class ZxingScanner implements BarcodeScanner {
        @Override public Task<List<Barcode>> process(InputImage image) {
            // An InputImage that carries no media Image yields an empty list without decoding.
            Image media = image.getMediaImage();
            // The rotation is passed on, but decoding does not use it.
            return media == null ? Tasks.forResult(Collections.emptyList()) : process(media, image.getRotationDegrees());
        }

        @Override public Task<List<Barcode>> process(Image image, int rotation) {
            Image.Plane y = image.getPlanes()[0];
            // Duplicating keeps the plane buffer's position unchanged for its other readers; the
            // copy starts at the same position.
            ByteBuffer buffer = y.getBuffer().duplicate();
            // Copies only the bytes from the current position to the limit.
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            // The row stride is given as the data width, so padded rows decode too. With stride
            // 256 and width 240, each row takes 256 bytes and only the first 240 are read. The
            // crop starts at (0, 0) and covers the whole frame, the image width must not exceed
            // the stride, and false means no horizontal flip.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, y.getRowStride(), image.getHeight(),
                    0, 0, image.getWidth(), image.getHeight(), false);
            try {
                // HybridBinarizer thresholds each region of the image separately. QRCodeReader
                // returns one code, so a frame yields at most one barcode.
                String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
                return Tasks.forResult(Collections.singletonList(new Barcode(new Source(text))));
            } catch (NotFoundException e) {
                return Tasks.forResult(Collections.emptyList());
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }

        /**
         * The transformation matrix is ignored.
         */
        @Override public Task<List<Barcode>> process(Image image, int rotation, Matrix matrix) { return process(image, rotation); }
        @Override public Task<List<Barcode>> process(MlImage image) { throw new UnsupportedOperationException(); }
        @Override public Task<List<Barcode>> process(Bitmap bitmap, int rotation) { throw new UnsupportedOperationException(); }
        @Override public Task<List<Barcode>> process(ByteBuffer b, int w, int h, int r, int f) { throw new UnsupportedOperationException(); }
        @Override public int getDetectorType() { return TYPE_BARCODE_SCANNING; }
        @Override public Feature[] getOptionalFeatures() { return new Feature[0]; }
        @Override public void close() { }
    }

    /** A QR code that holds text. */
    static final class Source implements BarcodeSource {
        /**
         * The decoded text, returned unchanged as both the raw value and the display value.
         */
        private final String text;

        Source(String text) { this.text = text; }

        /**
         * Always reported as a QR code of type text, even when the text is a URL. Structured
         * readers such as getUrl return null, so the app gets only the string.
         */
        @Override public int getFormat() { return Barcode.FORMAT_QR_CODE; }
        @Override public int getValueType() { return Barcode.TYPE_TEXT; }
        @Override public String getRawValue() { return text; }
        @Override public String getDisplayValue() { return text; }
        /**
         * Encoded with the platform's default charset.
         */
        @Override public byte[] getRawBytes() { return text.getBytes(); }
        /**
         * No position is known: the bounding box and corner points are null.
         */
        @Override public Rect getBoundingBox() { return null; }
        @Override public Point[] getCornerPoints() { return null; }
        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
    }
}
