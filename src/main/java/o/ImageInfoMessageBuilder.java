package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for ImageInfoMessage.
 */
public final class ImageInfoMessageBuilder extends zzdw<ImageInfoMessage, ImageInfoMessageBuilder> implements zzfm {
    ImageInfoMessageBuilder(byte unused) {
        super(ImageInfoMessage.DEFAULT_INSTANCE);
    }
}
