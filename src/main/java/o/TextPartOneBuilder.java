package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for TextPartOne.
 */
public final class TextPartOneBuilder extends zbue<TextPartOne, TextPartOneBuilder> implements zbvy {
    TextPartOneBuilder(byte unused) {
        super(TextPartOne.DEFAULT_INSTANCE);
    }
}
