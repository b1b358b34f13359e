/*
 * Static stopwatch keyed by name. markStart records SystemClock.elapsedRealtime() for a key, and
 * elapsedSince removes that entry and returns the elapsed milliseconds, or 0 if the clock has not
 * advanced. It returns -1 when no start is recorded. nowSeconds gives wall-clock epoch seconds.
 */
package internal;

import android.os.SystemClock;

import java.util.HashMap;

public final class TimingTracker {
    private static HashMap<String, java.lang.Long> startTimes = new HashMap<>();

    public static void markStart(String str) {
        // Null or empty keys are ignored, and a repeated start keeps the first time until it is
        // consumed.
        if (str != null && !str.isEmpty() && !startTimes.containsKey(str)) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            startTimes.put(str, Long.valueOf(elapsedRealtime));
        }
    }

    public static long elapsedSince(String str) {
        if (startTimes.containsKey(str)) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Removing the entry means each start is measured only once; a second call returns -1.
            long longValue = startTimes.remove(str).longValue();
            if (elapsedRealtime > longValue) {
                return elapsedRealtime - longValue;
            }
            return 0L;
        }
        return -1;
    }

    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
