package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for ModelMetadata.
 */
public final class ModelMetadataBuilder extends zbue implements zbvy {
    ModelMetadataBuilder(byte unused) {
        super(ModelMetadata.DEFAULT_INSTANCE);
    }
}
