package shared

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import o.AppDeps
import o.AppLog

private const val CLICK_INTERVAL_MS = 500L

/** Runs [action] on a click, ignoring the clicks that follow within half a second. */
fun View.debounceClick(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            action(it)
        }
    }
}

fun hideKeyboard(context: Context, view: View?) {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow((view ?: return).windowToken, 0)
}

/** The text for this key in the app's translations, or the key itself. */
fun String.translate(): String = AppDeps.translations.translate(this)

/** Logs this as an error the app met. */
fun String.report() {
    AppLog.error(this)
}

/** Hides the soft keyboard this view opened. */
fun View.closeKeyboard() = hideKeyboard(context, this)
