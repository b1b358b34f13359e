/*
 * Ignores clicks that come within intervalMs of the last click that ran block.
 */
package util

import android.os.SystemClock
import android.view.View

public class DebouncedClickListener(
    private val intervalMs: Long,
    private val block: () -> Unit,
) : View.OnClickListener {
    private var lastClickTime = 0L
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMs) {
            return
        }
        block()
        // Stamped after block returns, so the window starts when it finishes.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
