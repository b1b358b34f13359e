package core

import android.os.SystemClock

/** When the app last came to or left the foreground (elapsed real time, in ms). */
class ForegroundTracker private constructor() {
    @Volatile var lastUpdate: Long = 0L
        private set

    fun update() {
        lastUpdate = SystemClock.elapsedRealtime()
    }

    companion object {
        @JvmStatic
        val instance = ForegroundTracker()
    }
}
