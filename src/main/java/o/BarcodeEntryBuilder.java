package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for BarcodeEntry.
 */
public final class BarcodeEntryBuilder extends zzdw<BarcodeEntry, BarcodeEntryBuilder> implements zzfm {
    BarcodeEntryBuilder(byte unused) {
        super(BarcodeEntry.DEFAULT_INSTANCE);
    }
}
