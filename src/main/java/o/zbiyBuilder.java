package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for zbiy.
 */
public final class zbiyBuilder extends zbue<zbiy, zbiyBuilder> implements zbvy {
    zbiyBuilder(byte unused) {
        super(zbiy.DEFAULT_INSTANCE);
    }
}
