/*
 * Keeps one shared default instance, registered with zzec when the class loads, and answers each
 * zzg request by number with a constant byte, a zzR result, a fresh message or builder, or that
 * default.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by PipelineInfoMessageBuilder.
 */
public final class PipelineInfoMessage extends zzec<PipelineInfoMessage, PipelineInfoMessageBuilder> implements zzfm {
    static final PipelineInfoMessage DEFAULT_INSTANCE = new PipelineInfoMessage();

    static {
        // DEFAULT_INSTANCE is initialized above this block, so registration receives a non-null
        // instance.
        zzec.zzS(PipelineInfoMessage.class, DEFAULT_INSTANCE);
    }

    private PipelineInfoMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // Numbers shift down by one: 1 gives byte 1, 3 the zzR result, 4 a new message, 5 a new
        // builder, 6 the default; 2 or anything else gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PipelineInfoMessage();
            case 4:
                return new PipelineInfoMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
