package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for SourceInfoMessage.
 */
public final class SourceInfoMessageBuilder extends zzdw<SourceInfoMessage, SourceInfoMessageBuilder> implements zzfm {
    SourceInfoMessageBuilder(byte unused) {
        super(SourceInfoMessage.DEFAULT_INSTANCE);
    }
}
