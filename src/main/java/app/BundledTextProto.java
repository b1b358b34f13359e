/*
 * A protobuf-lite message with no fields. Its shared default instance is registered with the
 * runtime when the class loads.
 */
package app;

import o.zbuk;
import o.zbvy;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by BundledTextProtoBuilder.
 */
public final class BundledTextProto extends zbuk<BundledTextProto, BundledTextProtoBuilder> implements zbvy {
    static final BundledTextProto zbb = new BundledTextProto();

    static {
        zbuk.zbD(BundledTextProto.class, zbb);
    }

    private BundledTextProto() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Dispatches on method minus one. 0 returns the byte 1, 2 message info, 3 a new message, 4
        // a builder and 5 the default instance. Other ids return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(zbb, "", new Object[0]);
            case 3:
                return new BundledTextProto();
            case 4:
                return new BundledTextProtoBuilder((byte) 0);
            case 5:
                return zbb;
            default:
                return null;
        }
    }
}
