package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for getPointerType.
 */
public final class FloatLongsMessageBuilder extends zbue<getPointerType, FloatLongsMessageBuilder> implements zbvy {
    FloatLongsMessageBuilder(byte unused) {
        super(getPointerType.DEFAULT_INSTANCE);
    }
}
