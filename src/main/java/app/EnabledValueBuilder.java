package app;

import o.zzdw;
import o.zzfm;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for EnabledValue.
 */
public final class EnabledValueBuilder extends zzdw implements zzfm {
    EnabledValueBuilder(byte unused) {
        super(EnabledValue.DEFAULT_INSTANCE);
    }
}
