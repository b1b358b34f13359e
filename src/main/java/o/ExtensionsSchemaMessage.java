/*
 * A message type with no fields that answers operation codes through its dispatch method, with a
 * default instance handed to zbuk.zbD when the class loads.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime).
 */
public final class ExtensionsSchemaMessage extends zbuk<ExtensionsSchemaMessage, Object> implements zbvy {
    static final ExtensionsSchemaMessage DEFAULT_INSTANCE = new ExtensionsSchemaMessage();

    static {
        zbuk.zbD(ExtensionsSchemaMessage.class, DEFAULT_INSTANCE);
    }

    private ExtensionsSchemaMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Code 5 has no case and yields null, alongside the Object builder type argument; codes 1,
        // 3, 4 and 6 give byte 1, the zbA result, a new instance and the default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ExtensionsSchemaMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
