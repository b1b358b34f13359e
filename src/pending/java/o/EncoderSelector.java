/*
 * Routes a barcode request to an encoder chosen by format, creating a new encoder on each call and
 * passing every argument through unchanged; formats without a case are rejected.
 */
package o;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

public final class EncoderSelector implements Encoder {
    @Override
    public final ShapeStyleExtKt encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        Encoder sub;
        // A null format makes this enum switch throw NullPointerException before any encoder is
        // chosen.
        switch (format) {
            case EAN_8:
                sub = new Ean8Encoder();
                break;
            case EAN_13:
                sub = new Ean13Encoder();
                break;
            case UPC_A:
                sub = new FlowableFlatMapMergeSubscriber();
                break;
            case QR_CODE:
                sub = new NativeServerDocumentLayerResult();
                break;
            case CODE_39:
                sub = new Code39Encoder();
                break;
            case CODE_128:
                sub = new Code128Encoder();
                break;
            case ITF:
                sub = new ItfEncoder();
                break;
            case PDF_417:
                sub = new Pdf417Encoder();
                break;
            case CODABAR:
                sub = new CodabarEncoder();
                break;
            case DATA_MATRIX:
                sub = new DataMatrixEncoder();
                break;
            case AZTEC:
                sub = new AztecEncoder();
                break;
            // Any other format, for example UPC_E, throws IllegalArgumentException with the format
            // name appended to the message.
            default:
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(format)));
        }
        // The chosen encoder receives the same contents, format, size and hints, and its result or
        // WriterException is returned or thrown as is.
        return sub.encode(contents, format, width, height, hints);
    }
}
