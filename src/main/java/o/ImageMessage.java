/*
 * Message with an optional image and an optional thumbnail, each marked present by its own bit.
 * One default instance is registered with the base class at class load and backs newBuilder and
 * zzg.
 */
package o;

import o.zzec;
import o.zzfm;

public final class ImageMessage extends zzec<ImageMessage, ImageMessageBuilder> implements zzfm {
    static final ImageMessage DEFAULT_INSTANCE;
    // Presence bits: 1 for image, 2 for thumbnail.
    int bitField;
    ImageProto image;
    ThumbnailProto thumbnail;

    static {
        ImageMessage defaultInstance = new ImageMessage();
        DEFAULT_INSTANCE = defaultInstance;
        zzec.zzS(ImageMessage.class, defaultInstance);
    }

    private ImageMessage() {
    }

    /**
     * Stores the thumbnail and sets bit 2 to mark it present, leaving the image bit unchanged.
     */
    static void setThumbnail(ImageMessage message, ThumbnailProto thumbnail) {
        message.thumbnail = thumbnail;
        message.bitField |= 2;
    }

    static void setImage(ImageMessage message, ImageProto image) {
        message.image = image;
        message.bitField |= 1;
    }

    public static ImageMessageBuilder newBuilder() {
        return (ImageMessageBuilder) DEFAULT_INSTANCE.zzF();
    }

    @Override
    public final Object zzg(int i, Object obj, Object obj2) {
        // Dispatches on i minus one: 0 gives byte 1, 2 builds from the default instance, 3 a new
        // message, 4 a new builder, 5 the default, and 1 or any other value gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return zzR(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ImageMessage();
            case 4:
                return new ImageMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
