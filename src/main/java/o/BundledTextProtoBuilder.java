package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for BundledTextProtoMessage.
 */
public final class BundledTextProtoBuilder extends zbue implements zbvy {
    BundledTextProtoBuilder(byte unused) {
        super(BundledTextProtoMessage.defaultInstance);
    }
}
