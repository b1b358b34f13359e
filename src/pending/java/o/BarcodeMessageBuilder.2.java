package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

/**
 * Builder that starts from BarcodeMessage.DEFAULT_INSTANCE.
 */
public final class BarcodeMessageBuilder extends zzdw implements zzfm {
    private BarcodeMessageBuilder() {
        super(BarcodeMessage.DEFAULT_INSTANCE);
    }

    /**
     * The marker byte is ignored.
     */
    BarcodeMessageBuilder(byte marker) {
        this();
    }
}
