/*
 * BaseStream subclass that stores a stream source, a count and an engine id passed to its
 * constructor, and adds no behavior.
 */
package o;

public final class SourceHolder<T> extends BaseStream<T> {
    private int count;
    private int engineId;
    private StreamSource<? extends T> source;

    public SourceHolder(StreamSource<? extends T> streamSource, int i, int i2) {
        this.source = streamSource;
        this.count = i;
        this.engineId = i2;
    }
}
