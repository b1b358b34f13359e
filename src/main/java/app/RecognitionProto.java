/*
 * A protobuf-lite message with no fields. Its default instance is registered with the zbuk base at
 * class load, and zbb returns that instance, a new message or a MessageBuilder depending on the
 * request number.
 */
package app;

import o.zbuk;
import o.zbvy;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by MessageBuilder.
 */
public final class RecognitionProto extends zbuk<RecognitionProto, MessageBuilder> implements zbvy {
    static final RecognitionProto defaultInstance = new RecognitionProto();

    static {
        // defaultInstance is already set here, since its initialiser precedes this block.
        zbuk.zbD(RecognitionProto.class, defaultInstance);
    }

    private RecognitionProto() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Requests count from 1. Request 1 gives byte 1, 3 gives zbA over defaultInstance, 4 a new
        // message, 5 a MessageBuilder and 6 defaultInstance. Request 2 and any other number give
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(defaultInstance, "", new Object[0]);
            case 3:
                return new RecognitionProto();
            case 4:
                return new MessageBuilder((byte) 0);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
