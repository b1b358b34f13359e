package o;

/** A pipeline: the node that writes its data and the state that collects deferreds and sink positions. */
public final class Pipeline {
    public final PipelineState value;
    public final PipelineNode node;

    public Pipeline(PipelineState value, PipelineNode node) {
        this.value = value;
        this.node = node;
    }
}
