/*
 * Keeps one default instance, registered through zbuk.zbD at class load, and answers zbb requests
 * by number with a byte, a zbA result, a new message or builder, or the default.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by ProtobufMessageBuilder.
 */
public final class ProtobufMessage extends zbuk<ProtobufMessage, ProtobufMessageBuilder> implements zbvy {
    static final ProtobufMessage DEFAULT_INSTANCE = new ProtobufMessage();

    static {
        zbuk.zbD(ProtobufMessage.class, DEFAULT_INSTANCE);
    }

    private ProtobufMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Shifted by one: 1 gives byte 1, 3 the zbA result, 4 a new message, 5 a new builder, 6
        // the default; 2 and the rest give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtobufMessage();
            case 4:
                return new ProtobufMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
