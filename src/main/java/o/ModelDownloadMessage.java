/*
 * Answers the protobuf-lite runtime's numbered calls in zzg. It shares one default instance, which
 * is registered with zzec at class load.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by ModelDownloadMessageBuilder.
 */
public final class ModelDownloadMessage extends zzec<ModelDownloadMessage, ModelDownloadMessageBuilder> implements zzfm {
    static final ModelDownloadMessage DEFAULT_INSTANCE = new ModelDownloadMessage();

    static {
        zzec.zzS(ModelDownloadMessage.class, DEFAULT_INSTANCE);
    }

    private ModelDownloadMessage() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // The method number is shifted down by one. 1 gives the byte 1, 3 gives the zzR result, 4
        // a new message, 5 a new builder and 6 the default instance. 2 and any other value give
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ModelDownloadMessage();
            case 4:
                return new ModelDownloadMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
