package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for FloatLongsMessage.
 */
public final class forIgnoreUnknown extends zbue<FloatLongsMessage, forIgnoreUnknown> implements zbvy {
    forIgnoreUnknown(byte unused) {
        super(FloatLongsMessage.DEFAULT_INSTANCE);
    }
}
