package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by TextPartOneBuilder.
 */
public final class FragmentLockResetBinding extends zbuk<FragmentLockResetBinding, TextPartOneBuilder> implements zbvy {
    static final FragmentLockResetBinding DEFAULT_INSTANCE = new FragmentLockResetBinding();

    static {
        zbuk.zbD(FragmentLockResetBinding.class, DEFAULT_INSTANCE);
    }

    private FragmentLockResetBinding() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new FragmentLockResetBinding();
            case 4:
                return new TextPartOneBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
