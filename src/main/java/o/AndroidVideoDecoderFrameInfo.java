package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for HeaderExtensionsMessage.
 */
public final class AndroidVideoDecoderFrameInfo extends zbue implements zbvy {
    AndroidVideoDecoderFrameInfo(byte unused) {
        super(HeaderExtensionsMessage.DEFAULT_INSTANCE);
    }
}
