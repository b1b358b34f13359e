/*
 * An empty protobuf-lite message; its single default instance is made and registered through
 * zzec.zzS when the class loads.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by ImageProtoBuilder.
 */
public final class ImageProto extends zzec<ImageProto, ImageProtoBuilder> implements zzfm {
    static final ImageProto DEFAULT_INSTANCE = new ImageProto();

    static {
        zzec.zzS(ImageProto.class, DEFAULT_INSTANCE);
    }

    private ImageProto() {
    }

    /**
     * Switches on method minus one: a byte, zzR's result for the default, a new message, a new
     * builder or the default; other codes, such as 2, return null.
     */
    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ImageProto();
            case 4:
                return new ImageProtoBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
