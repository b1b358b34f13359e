package app;

import o.zzdw;
import o.zzfm;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for PositionMessage.
 */
public final class PositionMessageBuilder extends zzdw implements zzfm {
    PositionMessageBuilder(byte unused) {
        super(PositionMessage.DEFAULT_INSTANCE);
    }
}
