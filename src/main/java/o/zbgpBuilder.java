package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for zbgp.
 */
public final class zbgpBuilder extends zbue<zbgp, zbgpBuilder> implements zbvy {
    zbgpBuilder(byte unused) {
        super(zbgp.DEFAULT_INSTANCE);
    }
}
