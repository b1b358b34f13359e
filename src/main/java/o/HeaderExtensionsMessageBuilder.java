package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for HeaderExtensionsMessage.
 */
public final class HeaderExtensionsMessageBuilder extends zbue implements zbvy {
    HeaderExtensionsMessageBuilder(byte unused) {
        super(HeaderExtensionsMessage.DEFAULT_INSTANCE);
    }
}
