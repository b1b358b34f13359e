package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for zbjh.
 */
public final class zbjhBuilder extends zbue<zbjh, zbjhBuilder> implements zbvy {
    zbjhBuilder(byte unused) {
        super(zbjh.DEFAULT_INSTANCE);
    }
}
