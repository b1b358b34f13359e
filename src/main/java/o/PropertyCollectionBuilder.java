package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for PropertyCollection.
 */
public final class PropertyCollectionBuilder extends zzdw implements zzfm {
    PropertyCollectionBuilder(byte unused) {
        super(PropertyCollection.DEFAULT_INSTANCE);
    }
}
