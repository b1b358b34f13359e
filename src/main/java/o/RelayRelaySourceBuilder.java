package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for RelayRelaySource.
 */
public final class RelayRelaySourceBuilder extends zzdw implements zzfm {
    RelayRelaySourceBuilder(byte unused) {
        super(RelayRelaySource.DEFAULT_INSTANCE);
    }
}
