/*
 * Creates one default instance when the class loads and registers it with zzec; zzg then answers
 * the base class's requests by code, returning that default, a new message, a new
 * LiteProtoMessageBuilder or a constant byte.
 */
package app;

import o.zzec;
import o.zzfm;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by LiteProtoMessageBuilder.
 */
public final class LiteProtoMessage extends zzec<LiteProtoMessage, LiteProtoMessageBuilder> implements zzfm {
    static final LiteProtoMessage DEFAULT_INSTANCE = new LiteProtoMessage();

    static {
        zzec.zzS(LiteProtoMessage.class, DEFAULT_INSTANCE);
    }

    private LiteProtoMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Cases match the code minus one; shifted value 1, like any unlisted one, falls to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new LiteProtoMessage();
            case 4:
                return new LiteProtoMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
