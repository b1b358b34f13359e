/*
 * Same shape as TextPartOne, for TextPartTwo: one default instance fixed when the class loads, a
 * private constructor, and a dispatcher whose builder code yields a TextPartTwoBuilder.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by TextPartTwoBuilder.
 */
public final class TextPartTwo extends zbuk<TextPartTwo, TextPartTwoBuilder> implements zbvy {
    static final TextPartTwo DEFAULT_INSTANCE = new TextPartTwo();

    static {
        // Static code runs in textual order, so DEFAULT_INSTANCE is already set here; placed above
        // the field, this block would pass null.
        zbuk.zbD(TextPartTwo.class, DEFAULT_INSTANCE);
    }

    private TextPartTwo() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TextPartTwo();
            case 4:
                return new TextPartTwoBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
