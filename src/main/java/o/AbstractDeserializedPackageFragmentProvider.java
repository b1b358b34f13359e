package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for RecognizerOptionsMessage.
 */
public final class AbstractDeserializedPackageFragmentProvider extends zbue implements zbvy {
    AbstractDeserializedPackageFragmentProvider(byte unused) {
        super(RecognizerOptionsMessage.DEFAULT_INSTANCE);
    }
}
