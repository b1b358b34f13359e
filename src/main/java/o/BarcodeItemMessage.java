/*
 * This message has no builder type: its builder parameter is plain Object, and zzg never returns a
 * builder.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime).
 */
public final class BarcodeItemMessage extends zzec<BarcodeItemMessage, Object> implements zzfm {
    static final BarcodeItemMessage DEFAULT_INSTANCE = new BarcodeItemMessage();

    static {
        zzec.zzS(BarcodeItemMessage.class, DEFAULT_INSTANCE);
    }

    private BarcodeItemMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Shifted by one: 5 falls to the default and answers null, like 2; 1 gives the byte 1, 4 a
        // new message, 6 the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new BarcodeItemMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
