/*
 * An empty protobuf-lite message whose one default instance is made and registered through
 * zzec.zzS when the class loads; zzg is how the runtime gets instances and builders.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by ImageInfoMessageBuilder.
 */
public final class ImageInfoMessage extends zzec<ImageInfoMessage, ImageInfoMessageBuilder> implements zzfm {
    static final ImageInfoMessage DEFAULT_INSTANCE = new ImageInfoMessage();

    static {
        zzec.zzS(ImageInfoMessage.class, DEFAULT_INSTANCE);
    }

    private ImageInfoMessage() {
    }

    /**
     * Switches on method minus one: a byte, zzR's result for the default, a fresh message, a
     * builder over the default, or the default itself; unlisted codes, such as 2, return null.
     */
    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ImageInfoMessage();
            case 4:
                return new ImageInfoMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
