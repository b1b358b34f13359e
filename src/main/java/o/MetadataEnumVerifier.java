package o;

/**
 * Enum-value verifier of an ML Kit protobuf-lite message's enum field, named in its message info.
 */
final class MetadataEnumVerifier {
    static final MetadataEnumVerifier INSTANCE = new MetadataEnumVerifier();

    private MetadataEnumVerifier() {
    }
}
