/*
 * zbb dispatches on method minus one. It returns a constant byte, message info built from
 * DEFAULT_INSTANCE with an empty object array, a new message, a new builder, or the default.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by ReportItemMessageBuilder.
 */
public final class ReportItemMessage extends zbuk<ReportItemMessage, ReportItemMessageBuilder> implements zbvy {
    static final ReportItemMessage DEFAULT_INSTANCE = new ReportItemMessage();

    static {
        zbuk.zbD(ReportItemMessage.class, DEFAULT_INSTANCE);
    }

    private ReportItemMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // With method = 5 the switch takes case 4 and returns a fresh ReportItemMessageBuilder.
        // Method 2 matches no case and gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ReportItemMessage();
            case 4:
                return new ReportItemMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
