/*
 * A field-less message whose one shared default instance is made and passed to zzec.zzS when the
 * class loads.
 */
package app;

import o.zzec;
import o.zzfm;

/**
 * Protobuf-lite message of ML Kit internals (barcode runtime), built by ThumbnailBuilder.
 */
public final class Thumbnail extends zzec<Thumbnail, ThumbnailBuilder> implements zzfm {
    static final Thumbnail DEFAULT_INSTANCE = new Thumbnail();

    static {
        zzec.zzS(Thumbnail.class, DEFAULT_INSTANCE);
    }

    private Thumbnail() {
    }

    @Override
    public final Object zzg(int method, Object arg0, Object arg1) {
        // After subtracting one: 1 gives byte 1, 3 zzR's result, 4 a fresh Thumbnail, 5 a builder,
        // 6 the default, others null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zzR(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Thumbnail();
            case 4:
                return new ThumbnailBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
