/*
 * A message holding a horizontal and a vertical double, with one shared default instance that the
 * static initializer registers through zzec. zzg dispatches on an operation code. Depending on the
 * code, it reports or records the memoized initialization byte, or returns schema data, a new
 * message, a builder, or the default instance.
 */
package app;

import o.zzec;
import o.zzfm;

public final class PositionMessage extends zzec implements zzfm {
    static final PositionMessage DEFAULT_INSTANCE;
    private int presence;
    public double horizontal;
    public double vertical;
    private byte memoizedIsInitialized = 2;

    static {
        PositionMessage positionMessage = new PositionMessage();
        DEFAULT_INSTANCE = positionMessage;
        zzec.zzS(PositionMessage.class, positionMessage);
    }

    private PositionMessage() {
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // Codes are shifted down by one. Code 1 returns the memoized byte, 2 stores it, 3 returns
        // schema data, 4 a new instance, 5 a builder and 6 the default instance.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new PositionMessage();
            case 4:
                return new PositionMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            case 1:
            default:
                // A non-null obj records 1 and a null obj records 0, replacing the initial value
                // 2. Any code outside 1 to 6 also lands here.
                this.memoizedIsInitialized = (byte) (obj != null ? 1 : 0);
                return null;
        }
    }

    public static PositionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
