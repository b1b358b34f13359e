package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for DetectionSettings.
 */
public final class DetectionSettingsBuilder extends zbue<DetectionSettings, DetectionSettingsBuilder> implements zbvy {
    DetectionSettingsBuilder(byte unused) {
        super(DetectionSettings.defaultInstance);
    }
}
