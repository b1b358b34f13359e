package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for ExtensionsMessage.
 */
public final class ExtensionsMessageBuilder extends zbue implements zbvy {
    ExtensionsMessageBuilder(byte unused) {
        super(ExtensionsMessage.defaultInstance);
    }
}
