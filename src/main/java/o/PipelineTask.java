/*
 * Deferred task that adds the stored items to the pipeline's value, then sets the sink's position
 * to the node's write result plus a stored offset.
 */
package o;

public final class PipelineTask implements CoroutineSupport.Task {
    private Pipeline pipeline;
    private Iterable deferreds;
    private Sink sink;
    private long valueState;

    @Override
    public final Object run() {
        Pipeline pipeline = this.pipeline;
        Iterable iterable = this.deferreds;
        Sink sink = this.sink;
        long valueState = this.valueState;
        pipeline.value.addAll(iterable);
        // For example, write returning 10 with valueState 5 gives position 15.
        pipeline.value.setPosition(sink, pipeline.node.write() + valueState);
        return null;
    }

    public PipelineTask(Pipeline pipeline, Iterable iterable, Sink sink, long valueState) {
        this.pipeline = pipeline;
        this.deferreds = iterable;
        this.sink = sink;
        this.valueState = valueState;
    }
}
