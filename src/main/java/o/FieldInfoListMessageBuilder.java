package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for FieldInfoListMessage.
 */
public final class FieldInfoListMessageBuilder extends zbue implements zbvy {
    FieldInfoListMessageBuilder(byte unused) {
        super(FieldInfoListMessage.DEFAULT_INSTANCE);
    }
}
