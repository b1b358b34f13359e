/*
 * A protobuf-lite message on the zbuk base, holding a presence int, a long and a zbut field seeded
 * from zby(). Its dispatcher follows the codes of TextPartOne but passes zbA a three-element
 * array, and code 5 makes a TimestampedEntriesMessageBuilder.
 */
package o;

import o.zbuk;
import o.zbut;
import o.zbvy;

public final class TimestampedEntriesMessage extends zbuk implements zbvy {
    @SuppressWarnings("all")
    static final TimestampedEntriesMessage DEFAULT_INSTANCE = new TimestampedEntriesMessage();
    private int bitField;
    private long  timestamp;
    /**
     * Each construction, of the default and of code-4 instances alike, runs zby() once for this
     * field.
     */
    private zbut entries = zby();

    private TimestampedEntriesMessage() {}
    static {
        zbD(TimestampedEntriesMessage.class, DEFAULT_INSTANCE);
    }


    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new TimestampedEntriesMessage();
            }
            case 4: {
                return new TimestampedEntriesMessageBuilder((byte)0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                return null;
        }
    }
}
