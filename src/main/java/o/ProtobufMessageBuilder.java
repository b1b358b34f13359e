/*
 * Builds ProtobufMessage; both constructors start from its default instance, ignoring the byte.
 */
package o;


public final class ProtobufMessageBuilder extends zbue implements zbvy {
    private ProtobufMessageBuilder() {
        super(ProtobufMessage.DEFAULT_INSTANCE);
    }

    ProtobufMessageBuilder(byte b) {
        super(ProtobufMessage.DEFAULT_INSTANCE);
    }
}
