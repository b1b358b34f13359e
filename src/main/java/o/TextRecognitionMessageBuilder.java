package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for TextRecognitionMessage.
 */
public final class TextRecognitionMessageBuilder extends zbue<TextRecognitionMessage, TextRecognitionMessageBuilder> implements zbvy {
    TextRecognitionMessageBuilder(byte unused) {
        super(TextRecognitionMessage.DEFAULT_INSTANCE);
    }
}
