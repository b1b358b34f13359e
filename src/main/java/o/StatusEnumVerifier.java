package o;

/**
 * Enum-value verifier of an ML Kit protobuf-lite message's enum field, named in its message info.
 */
final class StatusEnumVerifier {
    static final StatusEnumVerifier INSTANCE = new StatusEnumVerifier();

    private StatusEnumVerifier() {
    }
}
