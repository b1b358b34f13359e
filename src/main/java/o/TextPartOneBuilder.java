package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for FragmentLockResetBinding.
 */
public final class TextPartOneBuilder extends zbue<FragmentLockResetBinding, TextPartOneBuilder> implements zbvy {
    TextPartOneBuilder(byte unused) {
        super(FragmentLockResetBinding.DEFAULT_INSTANCE);
    }
}
