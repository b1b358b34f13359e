package app;

import o.zzdw;
import o.zzfm;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for UrlRatioConfig.
 */
public final class UrlRatioConfigBuilder extends zzdw implements zzfm {
    UrlRatioConfigBuilder(byte unused) {
        super(UrlRatioConfig.DEFAULT_INSTANCE);
    }
}
