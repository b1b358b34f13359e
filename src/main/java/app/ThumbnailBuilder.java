package app;

import o.zzdw;
import o.zzfm;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for Thumbnail.
 */
public final class ThumbnailBuilder extends zzdw implements zzfm {
    ThumbnailBuilder(byte unused) {
        super(Thumbnail.DEFAULT_INSTANCE);
    }
}
