package app;

/**
 * Enum-value verifier of an ML Kit protobuf-lite message's enum field, named in its message info.
 */
final class StageVerifier {
    static final StageVerifier INSTANCE = new StageVerifier();

    private StageVerifier() {
    }
}
