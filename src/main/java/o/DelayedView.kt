package o

import android.content.Context
import android.widget.FrameLayout

/**
 * A view that, while enabled, shows itself only once delay milliseconds have passed since the last
 * update (DelayedHandlerView); when disabled it stays hidden.
 */
class DelayedView(context: Context) : FrameLayout(context) {
    var delay: Long = 0L
    @set:JvmName("setShowEnabled")
    var enabled: Boolean = false

    fun update() {
        visibility = GONE
        if (enabled) {
            postDelayed({ visibility = VISIBLE }, delay)
        }
    }
}
