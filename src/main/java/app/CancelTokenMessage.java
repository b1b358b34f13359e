/*
 * A protobuf-lite message with no fields. Its default instance is registered with the runtime when
 * the class loads, and CancelToken is its builder.
 */
package app;

import o.zbuk;
import o.zbvy;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by CancelToken.
 */
public final class CancelTokenMessage extends zbuk<CancelTokenMessage, CancelToken> implements zbvy {
    static final CancelTokenMessage defaultInstance = new CancelTokenMessage();

    static {
        zbuk.zbD(CancelTokenMessage.class, defaultInstance);
    }

    private CancelTokenMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Dispatches on method minus one. 0 returns the byte 1, 2 message info, 3 a new message, 4
        // a new builder and 5 the default instance. Other ids return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(defaultInstance, "", new Object[0]);
            case 3:
                return new CancelTokenMessage();
            case 4:
                return new CancelToken((byte) 0);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
