/*
 * A TextProtoMessage with no fields of its own, only its shared default and the dispatcher; code 5
 * yields a TextProtoMessageBuilder, which starts from this same default.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by TextProtoMessageBuilder.
 */
public final class TextProtoMessage extends zbuk<TextProtoMessage, TextProtoMessageBuilder> implements zbvy {
    static final TextProtoMessage DEFAULT_INSTANCE = new TextProtoMessage();

    static {
        zbuk.zbD(TextProtoMessage.class, DEFAULT_INSTANCE);
    }

    private TextProtoMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Code 2 and unknown codes such as 7 fall to the default branch and return null, while
        // code 1 always answers byte 1.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TextProtoMessage();
            case 4:
                return new TextProtoMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
