package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for shouldMeasureChild.
 */
public final class AbstractDeserializedPackageFragmentProvider extends zbue implements zbvy {
    AbstractDeserializedPackageFragmentProvider(byte unused) {
        super(shouldMeasureChild.DEFAULT_INSTANCE);
    }
}
