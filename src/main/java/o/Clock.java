/*
 * Two time readings as longs: wall-clock time and elapsed realtime.
 */
package o;

public interface Clock {
    long currentTimeMillis();

    long elapsedRealtime();
}
