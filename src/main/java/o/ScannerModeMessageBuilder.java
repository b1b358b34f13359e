package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for ScannerModeMessage.
 */
public final class ScannerModeMessageBuilder extends zbue<ScannerModeMessage, ScannerModeMessageBuilder> implements zbvy {
    ScannerModeMessageBuilder(byte unused) {
        super(ScannerModeMessage.zbb);
    }
}
