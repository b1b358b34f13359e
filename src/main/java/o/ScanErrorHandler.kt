/*
 * An error callback that logs a fixed scanner message; the throwable's own details are not
 * recorded.
 */
package o

import common.AppLogger

object ScanErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLogger.log("Scanner error")
    }
}
