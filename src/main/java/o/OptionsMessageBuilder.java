package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for OptionsMessage.
 */
public final class OptionsMessageBuilder extends zbue implements zbvy {
    OptionsMessageBuilder(byte unused) {
        super(OptionsMessage.DEFAULT_INSTANCE);
    }
}
