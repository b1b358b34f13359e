package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for getPointerType.
 */
public final class forIgnoreUnknown extends zbue<getPointerType, forIgnoreUnknown> implements zbvy {
    forIgnoreUnknown(byte unused) {
        super(getPointerType.DEFAULT_INSTANCE);
    }
}
