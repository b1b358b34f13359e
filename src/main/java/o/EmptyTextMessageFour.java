/*
 * Holds no fields. Its class registers a single default instance with zbuk, and its zbb answers
 * each integer selector with one fixed reply, including fresh messages and fresh builders.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by EmptyTextMessageFourBuilder.
 */
public final class EmptyTextMessageFour extends zbuk<EmptyTextMessageFour, EmptyTextMessageFourBuilder> implements zbvy {
    static final EmptyTextMessageFour DEFAULT_INSTANCE = new EmptyTextMessageFour();

    static {
        // Runs at class load, so the default exists before zbb returns it.
        zbuk.zbD(EmptyTextMessageFour.class, DEFAULT_INSTANCE);
    }

    private EmptyTextMessageFour() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Example: method 5 becomes case 4 and returns a new builder; method 7 reaches default and
        // returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyTextMessageFour();
            case 4:
                return new EmptyTextMessageFourBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
