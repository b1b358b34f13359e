package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by EmptyBarcodeMessageBuilder.
 */
public final class DownloadException extends zzec<DownloadException, EmptyBarcodeMessageBuilder> implements zzfm {
    static final DownloadException DEFAULT_INSTANCE = new DownloadException();

    static {
        zzec.zzS(DownloadException.class, DEFAULT_INSTANCE);
    }

    private DownloadException() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DownloadException();
            case 4:
                return new EmptyBarcodeMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
