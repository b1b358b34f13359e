package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for FragmentLockResetBinding.
 */
public final class replaceBefore extends zbue<FragmentLockResetBinding, replaceBefore> implements zbvy {
    replaceBefore(byte unused) {
        super(FragmentLockResetBinding.DEFAULT_INSTANCE);
    }
}
