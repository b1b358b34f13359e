package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for setInReplyToUuid.
 */
public final class AndroidVideoDecoderFrameInfo extends zbue implements zbvy {
    AndroidVideoDecoderFrameInfo(byte unused) {
        super(setInReplyToUuid.DEFAULT_INSTANCE);
    }
}
