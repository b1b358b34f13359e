/*
 * When the class loads, its shared default instance goes with it to zzec.zzS; the constructor is
 * private, so other instances come only from zzg.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by BarcodeEntryBuilder.
 */
public final class BarcodeEntry extends zzec<BarcodeEntry, BarcodeEntryBuilder> implements zzfm {
    static final BarcodeEntry DEFAULT_INSTANCE = new BarcodeEntry();

    static {
        zzec.zzS(BarcodeEntry.class, DEFAULT_INSTANCE);
    }

    private BarcodeEntry() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // The code is shifted down by one: 1 answers the byte 1, 3 zzR's result, 4 a new message,
        // 5 a new builder, 6 the default instance, anything else null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new BarcodeEntry();
            case 4:
                return new BarcodeEntryBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
