package app;

/**
 * Enum-value verifier of an ML Kit protobuf-lite message's enum field, named in its message info.
 */
final class TextMessageVerifier {
    static final TextMessageVerifier INSTANCE = new TextMessageVerifier();

    private TextMessageVerifier() {
    }
}
