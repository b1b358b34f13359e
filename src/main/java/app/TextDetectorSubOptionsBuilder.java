package app;

import o.zbue;
import o.zbvy;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for TextDetectorSubOptions.
 */
public final class TextDetectorSubOptionsBuilder extends zbue<TextDetectorSubOptions, TextDetectorSubOptionsBuilder> implements zbvy {
    TextDetectorSubOptionsBuilder(byte unused) {
        super(TextDetectorSubOptions.DEFAULT_INSTANCE);
    }
}
