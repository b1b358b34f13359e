/*
 * Clock giving wall time and SystemClock's since-boot time, which counts deep sleep.
 */
package o;

import android.os.SystemClock;

public final class DefaultClock implements Clock {

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
