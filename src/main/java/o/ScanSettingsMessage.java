/*
 * zzg answers each operation index with a fixed result: a constant byte, message info from zzR, a
 * new message, a new ScanSettingsMessageBuilder, or DEFAULT_INSTANCE. DEFAULT_INSTANCE is passed
 * to zzec.zzS when the class loads.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by ScanSettingsMessageBuilder.
 */
public final class ScanSettingsMessage extends zzec<ScanSettingsMessage, ScanSettingsMessageBuilder> implements zzfm {
    static final ScanSettingsMessage DEFAULT_INSTANCE = new ScanSettingsMessage();

    static {
        zzec.zzS(ScanSettingsMessage.class, DEFAULT_INSTANCE);
    }

    private ScanSettingsMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Method 6 reaches case 5 and returns the shared default. Method 2 matches no case and
        // returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ScanSettingsMessage();
            case 4:
                return new ScanSettingsMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
