package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for BarcodeSettings.
 */
public final class BarcodeSettingsBuilder extends zzdw implements zzfm {
    BarcodeSettingsBuilder(byte unused) {
        super(BarcodeSettings.DEFAULT_INSTANCE);
    }
}
