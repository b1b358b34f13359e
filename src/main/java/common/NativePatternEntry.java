/*
 * A protobuf-lite message whose single shared default instance is handed to zbuk.zbD in a static
 * initializer when the class loads.
 */
package common;

import o.zbuk;
import o.zbvy;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime).
 */
public final class NativePatternEntry extends zbuk<NativePatternEntry, Object> implements zbvy {
    static final NativePatternEntry DEFAULT_INSTANCE = new NativePatternEntry();

    static {
        zbuk.zbD(NativePatternEntry.class, DEFAULT_INSTANCE);
    }

    private NativePatternEntry() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // The switch is on method minus one: 1 gives the byte 1, 4 a new instance, 6 the shared
        // default, and unlisted codes give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new NativePatternEntry();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
