/*
 * A message type whose single shared default instance is created when the class loads and handed
 * to zzec.zzS. zzg answers a numeric selector with that default, a fresh message or a fresh
 * builder.
 */
package common;

import o.zzec;
import o.zzfm;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by ProtoMessageBuilder.
 */
public final class ProtoMessage extends zzec<ProtoMessage, ProtoMessageBuilder> implements zzfm {
    static final ProtoMessage defaultInstance = new ProtoMessage();

    static {
        // Static initialisers run in textual order, so defaultInstance is already built when it is
        // registered here.
        zzec.zzS(ProtoMessage.class, defaultInstance);
    }

    private ProtoMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // The selector minus one picks the answer: 1 gives byte 1, 3 the zzR result, 4 a new
        // message, 5 a new builder and 6 the default; 2 and anything else give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(defaultInstance, "", new Object[0]);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder((byte) 0);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
