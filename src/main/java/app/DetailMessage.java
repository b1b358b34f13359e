/*
 * Defines a message type with no fields of its own; its zbb hands out one shared default instance,
 * new empty instances and zbA's result.
 */
package app;

import o.zbuk;
import o.zbvy;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime).
 */
public final class DetailMessage extends zbuk<DetailMessage, Object> implements zbvy {
    static final DetailMessage DEFAULT_INSTANCE = new DetailMessage();

    static {
        zbuk.zbD(DetailMessage.class, DEFAULT_INSTANCE);
    }

    private DetailMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Method minus one picks the case: 1 gives byte 1, 3 zbA's result, 4 a new message, 6
        // DEFAULT_INSTANCE; 2, 5 and others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DetailMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
