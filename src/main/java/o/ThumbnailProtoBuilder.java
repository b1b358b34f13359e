package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for ThumbnailProto.
 */
public final class ThumbnailProtoBuilder extends zzdw<ThumbnailProto, ThumbnailProtoBuilder> implements zzfm {
    ThumbnailProtoBuilder(byte unused) {
        super(ThumbnailProto.DEFAULT_INSTANCE);
    }
}
