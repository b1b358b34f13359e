/*
 * zbb maps each operation index to a fixed answer. The constructor is private, so new instances
 * come only from DEFAULT_INSTANCE and from index 4 of zbb.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by RecordMessageBuilder.
 */
public final class RecordMessage extends zbuk<RecordMessage, RecordMessageBuilder> implements zbvy {
    static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();

    static {
        zbuk.zbD(RecordMessage.class, DEFAULT_INSTANCE);
    }

    private RecordMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Method 1 lands on case 0 and always reports the byte 1. Method 2, or any value the
        // switch does not list, returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new RecordMessage();
            case 4:
                return new RecordMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
