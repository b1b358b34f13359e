/*
 * Interface for reading and setting a timer's elapsed value, offset and limit as longs, plus a
 * reset.
 */
package o;

public interface TimerState {
    long getElapsed();

    long getElapsedOffset();

    long getLimit();

    void reset();

    void setElapsed(long value);

    void setElapsedOffset(long value);

    void setLimit(long value);
}
