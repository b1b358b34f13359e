/*
 * Here the shared default instance is the field zza, registered with the class through zzec.zzS at
 * load; zzg hands out it, new messages and builders.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by ProtoMessageBuilder.
 */
public final class BarcodeProtoMessage extends zzec<BarcodeProtoMessage, ProtoMessageBuilder> implements zzfm {
    static final BarcodeProtoMessage zza = new BarcodeProtoMessage();

    static {
        zzec.zzS(BarcodeProtoMessage.class, zza);
    }

    private BarcodeProtoMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Shifted by one: 1 answers the byte 1, 3 zzR's result for zza, 4 a new message, 5 a
        // ProtoMessageBuilder, 6 zza itself; others null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(zza, "", new Object[0]);
            case 3:
                return new BarcodeProtoMessage();
            case 4:
                return new ProtoMessageBuilder((byte) 0);
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
