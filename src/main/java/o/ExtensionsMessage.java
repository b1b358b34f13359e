/*
 * A message type holding a nested schema message that answers operation codes through one dispatch
 * method; ExtensionsMessageBuilder starts from its default instance.
 */
package o;


public final class ExtensionsMessage extends zbuk implements zbvy {
    static final ExtensionsMessage defaultInstance = new ExtensionsMessage();
    private int bitField0_;
    private ExtensionsSchemaMessage schema_;

    static {
        zbuk.zbD(ExtensionsMessage.class, defaultInstance);
    }

    private ExtensionsMessage() {
    }

    // Answers the message operation selected by the given code.
    @Override
    public final Object zbb(int i, Object input, Object extra) {
        // After subtracting one, code 1 gives byte 1, 3 passes a two-element array to zbA, 4 and 5
        // give a new message and a builder, and 6 gives the default; 2 and any other code give
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] args = {"", ""};
                return zbA(defaultInstance, "", args);
            case 3:
                return new ExtensionsMessage();
            case 4:
                return new ExtensionsMessageBuilder((byte) 0);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
