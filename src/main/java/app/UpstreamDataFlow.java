/*
 * Base for DataFlow stages that produce R from an upstream DataFlowSource of T.
 */
package app;

public abstract class UpstreamDataFlow<T, R> extends DataFlow<R> {
    public final DataFlowSource<T> value;

    public UpstreamDataFlow(DataFlowSource<T> value) {
        this.value = value;
    }
}
