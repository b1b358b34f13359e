package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * Builder for BarcodeMessage. Every constructor starts from its default instance.
 */
public final class BarcodeMessageBuilder extends zzdw implements zzfm {
    private BarcodeMessageBuilder() {
        super(BarcodeMessage.DEFAULT_INSTANCE);
    }

    // Package-private entry point; the byte parameter is unused.
    BarcodeMessageBuilder(byte b) {
        super(BarcodeMessage.DEFAULT_INSTANCE);
    }
}
