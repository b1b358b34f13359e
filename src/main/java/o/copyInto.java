package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by NestedMessagesBuilder.
 */
public final class copyInto extends zbuk<copyInto, NestedMessagesBuilder> implements zbvy {
    static final copyInto DEFAULT_INSTANCE = new copyInto();

    static {
        zbuk.zbD(copyInto.class, DEFAULT_INSTANCE);
    }

    /** Presence bits of the fields. */
    int zbd;
    FragmentLockResetBinding zbg;
    BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832 zbj;

    private copyInto() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new copyInto();
            case 4:
                return new NestedMessagesBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
