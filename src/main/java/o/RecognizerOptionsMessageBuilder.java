package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for RecognizerOptionsMessage.
 */
public final class RecognizerOptionsMessageBuilder extends zbue implements zbvy {
    RecognizerOptionsMessageBuilder(byte unused) {
        super(RecognizerOptionsMessage.DEFAULT_INSTANCE);
    }
}
