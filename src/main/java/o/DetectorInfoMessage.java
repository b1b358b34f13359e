/*
 * Declares no fields of its own. It registers one shared default instance with its base and
 * answers the base's integer requests through zzg, each selector giving one fixed reply.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by DetectorInfoMessageBuilder.
 */
public final class DetectorInfoMessage extends zzec<DetectorInfoMessage, DetectorInfoMessageBuilder> implements zzfm {
    static final DetectorInfoMessage DEFAULT_INSTANCE = new DetectorInfoMessage();

    static {
        // This registration runs when the class loads, before any zzg call can return
        // DEFAULT_INSTANCE.
        zzec.zzS(DetectorInfoMessage.class, DEFAULT_INSTANCE);
    }

    private DetectorInfoMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Example: method 1 becomes case 0 and returns the byte 1; method 2 matches no case and
        // returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DetectorInfoMessage();
            case 4:
                return new DetectorInfoMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
