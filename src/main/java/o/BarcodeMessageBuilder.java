package o;

import o.zzdw;
import o.zzfm;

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
