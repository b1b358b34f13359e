/*
 * Protobuf-lite message with no fields of its own; its default instance is passed to zzec.zzS when
 * the class loads.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by SourceInfoMessageBuilder.
 */
public final class SourceInfoMessage extends zzec<SourceInfoMessage, SourceInfoMessageBuilder> implements zzfm {
    static final SourceInfoMessage DEFAULT_INSTANCE = new SourceInfoMessage();

    static {
        zzec.zzS(SourceInfoMessage.class, DEFAULT_INSTANCE);
    }

    private SourceInfoMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Chooses by method number minus one: 1 gives the byte 1, 3 the result of zzR on the
        // default instance, 4 a new message, 5 a new builder, 6 the shared default; others return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SourceInfoMessage();
            case 4:
                return new SourceInfoMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
