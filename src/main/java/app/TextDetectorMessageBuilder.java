package app;

import o.zbue;
import o.zbvy;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for TextDetectorMessage.
 */
public final class TextDetectorMessageBuilder extends zbue<TextDetectorMessage, TextDetectorMessageBuilder> implements zbvy {
    TextDetectorMessageBuilder(byte unused) {
        super(TextDetectorMessage.DEFAULT_INSTANCE);
    }
}
