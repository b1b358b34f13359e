/*
 * Holds the default TextPartsMessage and two sub-message fields, zbg of type TextPartOne and zbj
 * of type TextPartTwo. TextPartsMessageBuilder fills these fields and flags them in zbd with bit 1
 * and bit 8. The dispatcher follows the same codes as TextPartOne.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by TextPartsMessageBuilder.
 */
public final class TextPartsMessage extends zbuk<TextPartsMessage, TextPartsMessageBuilder> implements zbvy {
    static final TextPartsMessage DEFAULT_INSTANCE = new TextPartsMessage();

    static {
        zbuk.zbD(TextPartsMessage.class, DEFAULT_INSTANCE);
    }

    /** Presence bits of the fields. */
    int zbd;
    /**
     * Starts as null, since the constructor assigns nothing.
     */
    TextPartOne zbg;
    TextPartTwo zbj;

    private TextPartsMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TextPartsMessage();
            case 4:
                return new TextPartsMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
