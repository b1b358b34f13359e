/*
 * A message type with no fields, named as the element class in FieldInfoListMessage's array, that
 * answers operation codes through its dispatch method.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime).
 */
public final class FieldInfoMessage extends zbuk<FieldInfoMessage, Object> implements zbvy {
    static final FieldInfoMessage DEFAULT_INSTANCE = new FieldInfoMessage();

    static {
        zbuk.zbD(FieldInfoMessage.class, DEFAULT_INSTANCE);
    }

    private FieldInfoMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Code 5 has no case and gives null; codes 1, 3, 4 and 6 give byte 1, the zbA result, a
        // new instance and the default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new FieldInfoMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
