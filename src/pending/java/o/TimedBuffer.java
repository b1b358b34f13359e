/*
 * Abstract BaseBuffer that also records a start and end time. The constructor passes the pool,
 * index, spec, data, lengths and uuid to BaseBuffer and keeps originalSpec as startTime and
 * endTime as is.
 */
package o;

public abstract class TimedBuffer extends BaseBuffer {
    public final long endTime;
    Guard guard;
    public int[] counts;
    public final long startTime;

    public TimedBuffer(final Pool pool, final Index index, final Spec spec, final int updated, final Object data, final long length, final long updated2, final long originalSpec, final long endTime, final long uuid) {
        super(pool, index, spec, updated, data, length, updated2, uuid);
        this.startTime = originalSpec;
        this.endTime = endTime;
    }
}
