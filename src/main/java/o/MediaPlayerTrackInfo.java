package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for ScannerModeMessage.
 */
public final class MediaPlayerTrackInfo extends zbue<ScannerModeMessage, MediaPlayerTrackInfo> implements zbvy {
    MediaPlayerTrackInfo(byte unused) {
        super(ScannerModeMessage.zbb);
    }
}
