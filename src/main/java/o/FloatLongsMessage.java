/*
 * Holds a message with an int, a float and three longs. A shared default instance is registered
 * with zbuk when the class loads, and zbb answers requests by methodId.
 */
package o;


public final class FloatLongsMessage extends zbuk<FloatLongsMessage, FloatLongsMessageBuilder> implements zbvy {
    static final FloatLongsMessage DEFAULT_INSTANCE = new FloatLongsMessage();
    // Field names are resolved by name from the message info.
    private int zbd;
    private float zbe;
    private long zbf;
    private long zbg;
    private long zbh;

    private FloatLongsMessage() {
    }

    @Override
    public final Object zbb(int methodId, Object arg, Object extra) {
        // methodId counts from 1: 1 gives the byte 1, 3 the message info, 4 a fresh message, 5 a
        // builder and 6 the default instance, while 2 and any other id give null.
        int index = methodId - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            return zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        if (index != 3) {
            if (index == 4) {
                return new FloatLongsMessageBuilder((byte) 0);
            }
            if (index != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new FloatLongsMessage();
    }

    static {
        // The field initializer above runs before this block, so a non-null DEFAULT_INSTANCE is
        // registered.
        zbuk.zbD(FloatLongsMessage.class, DEFAULT_INSTANCE);
    }
}
