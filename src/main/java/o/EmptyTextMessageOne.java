/*
 * Holds no fields. Loading the class registers one default instance with zbuk, and the base
 * reaches the message through zbb, which maps each integer selector to one reply.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by EmptyTextMessageOneBuilder.
 */
public final class EmptyTextMessageOne extends zbuk<EmptyTextMessageOne, EmptyTextMessageOneBuilder> implements zbvy {
    static final EmptyTextMessageOne DEFAULT_INSTANCE = new EmptyTextMessageOne();

    static {
        // Done in the static initializer so that zbb's default and info replies never see an unset
        // instance.
        zbuk.zbD(EmptyTextMessageOne.class, DEFAULT_INSTANCE);
    }

    private EmptyTextMessageOne() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Example: method 4 becomes case 3 and returns a new message.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyTextMessageOne();
            case 4:
                return new EmptyTextMessageOneBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
