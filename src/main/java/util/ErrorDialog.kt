package util

import app.ErrorReporter
import o.logError

/**
 * Tells the participant that this failure happened: it is logged, and the general error text is
 * shown (a long toast, as no screen is at hand here).
 */
fun Throwable.errorDialog() {
    logError()
    ErrorReporter.showToast(0, "general.error")
}
