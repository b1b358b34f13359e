package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for PositionInfoMessage.
 */
public final class PositionInfoMessageBuilder extends zzdw<PositionInfoMessage, PositionInfoMessageBuilder> implements zzfm {
    PositionInfoMessageBuilder(byte unused) {
        super(PositionInfoMessage.DEFAULT_INSTANCE);
    }
}
