package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for NameValueMessage.
 */
public final class NameValueMessageBuilder extends zzdw implements zzfm {
    NameValueMessageBuilder(byte unused) {
        super(NameValueMessage.DEFAULT_INSTANCE);
    }
}
