package o;


public final class EmptyBarcodeMessageBuilder extends zzdw implements zzfm {
    private EmptyBarcodeMessageBuilder() {
        super(DownloadException.DEFAULT_INSTANCE);
    }

    EmptyBarcodeMessageBuilder(byte b) {
        super(DownloadException.DEFAULT_INSTANCE);
    }
}
