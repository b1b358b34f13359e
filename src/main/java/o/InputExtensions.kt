package o

import android.os.SystemClock
import android.util.Patterns
import android.view.View

/** Whether the text is an email address. */
fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** Runs [action] on a click, ignoring further clicks within [intervalMillis] of the last one handled. */
fun View.onThrottledClick(intervalMillis: Long = 600L, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMillis) {
            lastClick = now
            action(view)
        }
    }
}
