/*
 * Holds no fields. Loading the class registers its one default instance with zbuk, and zbb then
 * serves the base's requests by integer selector: new messages, new builders, the default or the
 * info built over it.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by EmptyTextMessageThreeBuilder.
 */
public final class EmptyTextMessageThree extends zbuk<EmptyTextMessageThree, EmptyTextMessageThreeBuilder> implements zbvy {
    static final EmptyTextMessageThree DEFAULT_INSTANCE = new EmptyTextMessageThree();

    static {
        // Registration comes first, at class load, so the default exists before zbb returns it.
        zbuk.zbD(EmptyTextMessageThree.class, DEFAULT_INSTANCE);
    }

    private EmptyTextMessageThree() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Example: method 3 becomes case 2 and returns the zbA info; method 2 matches no case and
        // returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyTextMessageThree();
            case 4:
                return new EmptyTextMessageThreeBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
