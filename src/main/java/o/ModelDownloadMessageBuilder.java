package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for ModelDownloadMessage.
 */
public final class ModelDownloadMessageBuilder extends zzdw<ModelDownloadMessage, ModelDownloadMessageBuilder> implements zzfm {
    ModelDownloadMessageBuilder(byte unused) {
        super(ModelDownloadMessage.DEFAULT_INSTANCE);
    }
}
