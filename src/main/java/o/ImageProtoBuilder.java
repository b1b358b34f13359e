package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for ImageProto.
 */
public final class ImageProtoBuilder extends zzdw<ImageProto, ImageProtoBuilder> implements zzfm {
    ImageProtoBuilder(byte unused) {
        super(ImageProto.DEFAULT_INSTANCE);
    }
}
