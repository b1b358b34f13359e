package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for ScanSettingsMessage.
 */
public final class ScanSettingsMessageBuilder extends zzdw<ScanSettingsMessage, ScanSettingsMessageBuilder> implements zzfm {
    ScanSettingsMessageBuilder(byte unused) {
        super(ScanSettingsMessage.DEFAULT_INSTANCE);
    }
}
