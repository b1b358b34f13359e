/*
 * Contract covering a start time, recording float values over start and end bounds, flushing, and
 * stopping.
 */
package o;

public interface WebViewRumEventMapper {
    long getStartTime();

    void flush();

    void record(long start, long end, float value);

    void stop();
}
