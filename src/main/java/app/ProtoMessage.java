/*
 * A protobuf-lite message with no fields. Its default instance is registered with the zbuk base at
 * class load, and zbb answers numbered requests with that instance, a new message or a
 * ProtoMessageBuilder.
 */
package app;

import o.zbuk;
import o.zbvy;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by ProtoMessageBuilder.
 */
public final class ProtoMessage extends zbuk<ProtoMessage, ProtoMessageBuilder> implements zbvy {
    static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    static {
        // DEFAULT_INSTANCE is already built here, because its initialiser comes first in the text.
        zbuk.zbD(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    private ProtoMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Requests count from 1. Request 1 gives byte 1, 3 gives zbA's result, 4 a new message, 5
        // a new builder and 6 the default instance. Request 2 and any other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
