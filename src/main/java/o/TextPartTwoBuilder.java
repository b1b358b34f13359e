package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for TextPartTwo.
 */
public final class TextPartTwoBuilder extends zbue<TextPartTwo, TextPartTwoBuilder> implements zbvy {
    TextPartTwoBuilder(byte unused) {
        super(TextPartTwo.DEFAULT_INSTANCE);
    }
}
