/*
 * Holds the default TextThirdSubMessage and its dispatcher. Unlike the sibling messages it has no
 * builder type; its second type argument is Object.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime).
 */
public final class TextThirdSubMessage extends zbuk<TextThirdSubMessage, Object> implements zbvy {
    static final TextThirdSubMessage DEFAULT_INSTANCE = new TextThirdSubMessage();

    static {
        zbuk.zbD(TextThirdSubMessage.class, DEFAULT_INSTANCE);
    }

    private TextThirdSubMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // There is no case 4 here, so code 5, which makes a builder in the other messages, returns
        // null along with codes 2 and 7.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TextThirdSubMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
