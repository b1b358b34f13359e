/*
 * A message type with no fields that answers operation codes through one dispatch method;
 * EmptyTextMessageTwoBuilder starts from its shared default instance.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by EmptyTextMessageTwoBuilder.
 */
public final class EmptyTextMessageTwo extends zbuk<EmptyTextMessageTwo, EmptyTextMessageTwoBuilder> implements zbvy {
    static final EmptyTextMessageTwo DEFAULT_INSTANCE = new EmptyTextMessageTwo();

    static {
        zbuk.zbD(EmptyTextMessageTwo.class, DEFAULT_INSTANCE);
    }

    private EmptyTextMessageTwo() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // The code is shifted down by one, so method 1 gives byte 1, 3 the zbA result, 4 a new
        // instance, 5 a builder and 6 the default; 2 and any other code give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyTextMessageTwo();
            case 4:
                return new EmptyTextMessageTwoBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
