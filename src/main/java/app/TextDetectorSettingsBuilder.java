package app;

import o.zbue;
import o.zbvy;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for TextDetectorSettings.
 */
public final class TextDetectorSettingsBuilder extends zbue<TextDetectorSettings, TextDetectorSettingsBuilder> implements zbvy {
    TextDetectorSettingsBuilder(byte unused) {
        super(TextDetectorSettings.DEFAULT_INSTANCE);
    }
}
