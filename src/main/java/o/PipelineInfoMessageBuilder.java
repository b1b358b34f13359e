package o;

/**
 * Protobuf-lite builder of ML Kit internals (barcode runtime) for PipelineInfoMessage.
 */
public final class PipelineInfoMessageBuilder extends zzdw<PipelineInfoMessage, PipelineInfoMessageBuilder> implements zzfm {
    PipelineInfoMessageBuilder(byte unused) {
        super(PipelineInfoMessage.DEFAULT_INSTANCE);
    }
}
