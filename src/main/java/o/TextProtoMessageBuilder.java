/*
 * A builder seeded with TextProtoMessage's default instance; the byte constructor only delegates.
 */
package o;


public final class TextProtoMessageBuilder extends zbue implements zbvy {
    private TextProtoMessageBuilder() {
        super(TextProtoMessage.DEFAULT_INSTANCE);
    }

    TextProtoMessageBuilder(byte b) {
        this();
    }
}
