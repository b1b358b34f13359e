package app;

import o.zzdw;
import o.zzfm;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for ValuePairMessage.
 */
public final class ValuePairMessageBuilder extends zzdw implements zzfm {
    ValuePairMessageBuilder(byte unused) {
        super(ValuePairMessage.DEFAULT_INSTANCE);
    }
}
