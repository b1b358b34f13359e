package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for ImageMessage.
 */
public final class ImageMessageBuilder extends zzdw<ImageMessage, ImageMessageBuilder> implements zzfm {
    ImageMessageBuilder(byte unused) {
        super(ImageMessage.DEFAULT_INSTANCE);
    }
}
