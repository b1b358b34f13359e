package o;

/**
 * Enum-value verifier of OptionsMessage's enum field, named in its message info.
 */
final class OptionsFieldVerifier {
    static final OptionsFieldVerifier INSTANCE = new OptionsFieldVerifier();

    private OptionsFieldVerifier() {
    }
}
