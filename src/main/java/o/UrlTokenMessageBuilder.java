package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for UrlTokenMessage.
 */
public final class UrlTokenMessageBuilder extends zzdw implements zzfm {
    UrlTokenMessageBuilder(byte unused) {
        super(UrlTokenMessage.DEFAULT_INSTANCE);
    }
}
