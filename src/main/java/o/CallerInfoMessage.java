/*
 * An empty protobuf-lite message. Its default instance is registered with the base class at class
 * load. zzg answers the base class's numbered requests with that instance, new instances, builders
 * or an empty description.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by CallerInfoMessageBuilder.
 */
public final class CallerInfoMessage extends zzec<CallerInfoMessage, CallerInfoMessageBuilder> implements zzfm {
    static final CallerInfoMessage DEFAULT_INSTANCE = new CallerInfoMessage();

    static {
        zzec.zzS(CallerInfoMessage.class, DEFAULT_INSTANCE);
    }

    private CallerInfoMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Requests count from 1, so request 1 is case 0; request 2 and any unknown number get
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new CallerInfoMessage();
            case 4:
                return new CallerInfoMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
