package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for LongPairMessage.
 */
public final class LongPairMessageBuilder extends zbue implements zbvy {
    LongPairMessageBuilder(byte unused) {
        super(LongPairMessage.DEFAULT_INSTANCE);
    }
}
