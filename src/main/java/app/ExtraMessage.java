/*
 * Creates one default instance when the class loads and registers it with zbuk; zbb then answers
 * the base class's requests by code, returning that default, a new instance or a constant byte.
 */
package app;

import o.zbuk;
import o.zbvy;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime).
 */
public final class ExtraMessage extends zbuk<ExtraMessage, Object> implements zbvy {
    static final ExtraMessage DEFAULT_INSTANCE = new ExtraMessage();

    static {
        zbuk.zbD(ExtraMessage.class, DEFAULT_INSTANCE);
    }

    private ExtraMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Cases match the code minus one; shifted values 1 and 4, like any unlisted one, fall to
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ExtraMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
