package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for BarcodeScanOptions.
 */
public final class BarcodeScanOptionsBuilder extends zzdw<BarcodeScanOptions, BarcodeScanOptionsBuilder> implements zzfm {
    BarcodeScanOptionsBuilder(byte unused) {
        super(BarcodeScanOptions.DEFAULT_INSTANCE);
    }
}
