package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by PointerTypeBuilder.
 */
public final class PointerType extends zbuk<PointerType, PointerTypeBuilder> implements zbvy {
    static final PointerType DEFAULT_INSTANCE = new PointerType();

    static {
        zbuk.zbD(PointerType.class, DEFAULT_INSTANCE);
    }

    private PointerType() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PointerType();
            case 4:
                return new PointerTypeBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
