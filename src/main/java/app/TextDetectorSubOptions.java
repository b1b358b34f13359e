/*
 * A field-less message; its default instance is assigned before the static block hands it to
 * zbuk.zbD, as static initializers run in source order.
 */
package app;

import o.zbuk;
import o.zbvy;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by TextDetectorSubOptionsBuilder.
 */
public final class TextDetectorSubOptions extends zbuk<TextDetectorSubOptions, TextDetectorSubOptionsBuilder> implements zbvy {
    static final TextDetectorSubOptions DEFAULT_INSTANCE = new TextDetectorSubOptions();

    static {
        zbuk.zbD(TextDetectorSubOptions.class, DEFAULT_INSTANCE);
    }

    private TextDetectorSubOptions() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // After subtracting one: 1 gives byte 1, 3 zbA's result for the default, 4 a new message,
        // 5 a builder, 6 the default, others null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TextDetectorSubOptions();
            case 4:
                return new TextDetectorSubOptionsBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
