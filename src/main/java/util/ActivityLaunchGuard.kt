package util

import android.os.SystemClock

/**
 * Keeps a repeated tap from starting the same outside activity twice: a launch is allowed once
 * [INTERVAL_MS] have passed since the last allowed one.
 */
object ActivityLaunchGuard {
    private const val INTERVAL_MS = 1000L
    private var lastLaunch = 0L

    @JvmStatic
    @Synchronized
    fun isLaunchAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastLaunch != 0L && now - lastLaunch < INTERVAL_MS) return false
        lastLaunch = now
        return true
    }
}
