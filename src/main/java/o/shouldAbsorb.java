package o;


public final class shouldAbsorb extends zzdw implements zzfm {
    private shouldAbsorb() {
        super(DownloadException.DEFAULT_INSTANCE);
    }

    shouldAbsorb(byte b) {
        super(DownloadException.DEFAULT_INSTANCE);
    }
}
