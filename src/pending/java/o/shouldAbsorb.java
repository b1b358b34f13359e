package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class shouldAbsorb extends zzdw implements zzfm {
    private shouldAbsorb() {
        super(DownloadException.DEFAULT_INSTANCE);
    }

    shouldAbsorb(byte b) {
        super(DownloadException.DEFAULT_INSTANCE);
    }
}
