/*
 * Holds no fields. Its class registers a single default instance, and its zzg maps the base's
 * integer selectors to fixed replies: a byte, the info built over the default, a new message, a
 * new builder or the default.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by EmptyBarcodeMessageBuilder.
 */
public final class EmptyBarcodeMessage extends zzec<EmptyBarcodeMessage, EmptyBarcodeMessageBuilder> implements zzfm {
    static final EmptyBarcodeMessage DEFAULT_INSTANCE = new EmptyBarcodeMessage();

    static {
        // Runs at class load, so the default exists before zzg hands it out.
        zzec.zzS(EmptyBarcodeMessage.class, DEFAULT_INSTANCE);
    }

    private EmptyBarcodeMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Example: method 6 becomes case 5 and returns DEFAULT_INSTANCE.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EmptyBarcodeMessage();
            case 4:
                return new EmptyBarcodeMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
