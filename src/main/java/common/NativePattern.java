/*
 * Message class with one shared default instance, registered with its base class when the class
 * initializes. The zbb method dispatches on an integer code and returns a flag byte, a zbA result,
 * a new instance, a builder or the default instance.
 */
package common;

import o.zbuk;
import o.zbut;
import o.zbvy;

public final class NativePattern extends zbuk implements zbvy {
    static final NativePattern defaultInstance = new NativePattern();
    private zbut unknownFields = zby();

    static {
        zbuk.zbD(NativePattern.class, defaultInstance);
    }

    private NativePattern() {
    }

    @Override
    public final Object zbb(int n, Object object, Object object2) {
        // After subtracting one: code 1 gives byte 1, 3 the zbA result built with
        // NativePatternEntry, 4 a new instance, 5 a builder, 6 the default instance; any other
        // code returns null.
        int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new NativePatternBuilder((byte) 0);
                }
                return new NativePattern();
            }
            object2 = new Object[]{"", NativePatternEntry.class};
            return NativePattern.zbA(defaultInstance, "", (Object[])object2);
        }
        return Byte.valueOf((byte)1);
    }
}
