/*
 * Clock reading milliseconds since boot, counting time spent in deep sleep.
 */
package common;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {
    @Override
    public final long now() {
        return SystemClock.elapsedRealtime();
    }
}
