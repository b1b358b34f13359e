package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for DetectorInfoMessage.
 */
public final class DetectorInfoMessageBuilder extends zzdw<DetectorInfoMessage, DetectorInfoMessageBuilder> implements zzfm {
    DetectorInfoMessageBuilder(byte unused) {
        super(DetectorInfoMessage.DEFAULT_INSTANCE);
    }
}
