/*
 * Message type holding a presence bit field and two long values, registered with its shared
 * default instance. Its one dispatch method returns a different object for each request code.
 */
package o;


public final class LongPairMessage extends zbuk implements zbvy {
    static final LongPairMessage DEFAULT_INSTANCE = new LongPairMessage();
    private int presenceBits;
    private long firstValue;
    private long secondValue;

    static {
        zbuk.zbD(LongPairMessage.class, DEFAULT_INSTANCE);
    }

    private LongPairMessage() {
    }

    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        // Dispatches on i - 1: 1 gives byte 1, 3 the zbA result, 4 a new message, 5 a builder and
        // 6 the default instance; 2 or any other code gives null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LongPairMessage();
            case 4:
                return new LongPairMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
