package app;

/**
 * Enum-value verifier of an ML Kit protobuf-lite message's enum field, named in its message info.
 */
final class TextSettingsVerifier {
    static final TextSettingsVerifier INSTANCE = new TextSettingsVerifier();

    private TextSettingsVerifier() {
    }
}
