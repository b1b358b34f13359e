/*
 * Holds a single default instance, registered with zzec at class load, and answers zzg calls by
 * number with a constant byte, a zzR result, a new message or builder, or the default.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by PositionInfoMessageBuilder.
 */
public final class PositionInfoMessage extends zzec<PositionInfoMessage, PositionInfoMessageBuilder> implements zzfm {
    static final PositionInfoMessage DEFAULT_INSTANCE = new PositionInfoMessage();

    static {
        // Runs after DEFAULT_INSTANCE is assigned, so the registered instance is never null.
        zzec.zzS(PositionInfoMessage.class, DEFAULT_INSTANCE);
    }

    private PositionInfoMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // After subtracting one: 1 yields byte 1, 3 the zzR result, 4 a new message, 5 a new
        // builder, 6 the default; 2 or any other number yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PositionInfoMessage();
            case 4:
                return new PositionInfoMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
