/*
 * The class and its one shared default instance are handed to zzec.zzS as the class loads; new
 * instances and BarcodeMessageBuilders come only through zzg.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by BarcodeMessageBuilder.
 */
public final class BarcodeMessage extends zzec<BarcodeMessage, BarcodeMessageBuilder> implements zzfm {
    static final BarcodeMessage DEFAULT_INSTANCE = new BarcodeMessage();

    static {
        zzec.zzS(BarcodeMessage.class, DEFAULT_INSTANCE);
    }

    private BarcodeMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Shifted by one: 1 answers the byte 1, 3 zzR's result for the default instance, 4 a fresh
        // message, 5 a new builder, 6 the default; others null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new BarcodeMessage();
            case 4:
                return new BarcodeMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
