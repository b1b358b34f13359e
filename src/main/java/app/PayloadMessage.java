/*
 * A protobuf-lite message with no fields. The class registers one shared default instance with its
 * base class when it loads, and zbb answers the base class's numbered requests.
 */
package app;

import o.zbuk;
import o.zbvy;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime).
 */
public final class PayloadMessage extends zbuk<PayloadMessage, Object> implements zbvy {
    static final PayloadMessage DEFAULT_INSTANCE = new PayloadMessage();

    static {
        zbuk.zbD(PayloadMessage.class, DEFAULT_INSTANCE);
    }

    private PayloadMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // The switch is on method - 1. Method 1 returns the byte 1, method 3 builds from the
        // default instance with an empty string and no objects, method 4 a fresh instance, method
        // 6 the shared default, and any other number null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PayloadMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
