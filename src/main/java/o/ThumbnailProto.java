/*
 * Holds the default ThumbnailProto and its dispatcher on the zzec base. Cases map codes as in
 * TextPartOne, with zzR where TextPartOne calls zbA, and code 5 makes a ThumbnailProtoBuilder.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by ThumbnailProtoBuilder.
 */
public final class ThumbnailProto extends zzec<ThumbnailProto, ThumbnailProtoBuilder> implements zzfm {
    static final ThumbnailProto DEFAULT_INSTANCE = new ThumbnailProto();

    static {
        // Hands the class and its default to zzS when the class loads, after the field above is
        // set.
        zzec.zzS(ThumbnailProto.class, DEFAULT_INSTANCE);
    }

    private ThumbnailProto() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ThumbnailProto();
            case 4:
                return new ThumbnailProtoBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
