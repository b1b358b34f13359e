package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime).
 */
public final class queryParameterValues extends zbuk<queryParameterValues, Object> implements zbvy {
    static final queryParameterValues DEFAULT_INSTANCE = new queryParameterValues();

    static {
        zbuk.zbD(queryParameterValues.class, DEFAULT_INSTANCE);
    }

    private queryParameterValues() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new queryParameterValues();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
