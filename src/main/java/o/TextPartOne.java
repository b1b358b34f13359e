/*
 * Keeps the shared default TextPartOne and the code dispatcher its base calls. Because the
 * constructor is private, the default field and code 4 are the only sources of instances.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by TextPartOneBuilder.
 */
public final class TextPartOne extends zbuk<TextPartOne, TextPartOneBuilder> implements zbvy {
    static final TextPartOne DEFAULT_INSTANCE = new TextPartOne();

    static {
        zbuk.zbD(TextPartOne.class, DEFAULT_INSTANCE);
    }

    private TextPartOne() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Cases are the method code minus one: code 1 gives byte 1, 3 gives the result of zbA, 4 a
        // new message, 5 a builder and 6 the default; any other code gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TextPartOne();
            case 4:
                return new TextPartOneBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
