package o;

/**
 * Enum field of ML Kit's barcode scan options message: its value verifier is named in the message info.
 */
final class ScanModeEnum {
    static final Object VERIFIER = new Object();

    private ScanModeEnum() {
    }
}
