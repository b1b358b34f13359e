/*
 * An empty message type, registered with its default instance when the class loads; zbb answers
 * numbered requests with a byte flag, a new message or builder, or that default instance.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by SchemaMessageBuilder.
 */
public final class SchemaMessage extends zbuk<SchemaMessage, SchemaMessageBuilder> implements zbvy {
    static final SchemaMessage DEFAULT_INSTANCE = new SchemaMessage();

    static {
        zbuk.zbD(SchemaMessage.class, DEFAULT_INSTANCE);
    }

    private SchemaMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // The request number is shifted down by one, so 4 lands on case 3 and gives a fresh
        // message, while 2 or numbers above 6 give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SchemaMessage();
            case 4:
                return new SchemaMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
