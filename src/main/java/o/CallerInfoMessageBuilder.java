package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for CallerInfoMessage.
 */
public final class CallerInfoMessageBuilder extends zzdw<CallerInfoMessage, CallerInfoMessageBuilder> implements zzfm {
    CallerInfoMessageBuilder(byte unused) {
        super(CallerInfoMessage.DEFAULT_INSTANCE);
    }
}
