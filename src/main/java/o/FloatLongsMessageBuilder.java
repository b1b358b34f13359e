package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for FloatLongsMessage.
 */
public final class FloatLongsMessageBuilder extends zbue<FloatLongsMessage, FloatLongsMessageBuilder> implements zbvy {
    FloatLongsMessageBuilder(byte unused) {
        super(FloatLongsMessage.DEFAULT_INSTANCE);
    }
}
