/*
 * Logs a failed call's exception through the shared logger and appends the error code, which
 * prints as null when absent.
 */
package o

import common.Logger as LogHelper
import kotlin.jvm.internal.Lambda

internal object ErrorCodeLogger : Lambda<Unit>(2), (Throwable, Int?) -> Unit {
    override operator fun invoke(exception: Throwable, errorCode: Int?) {
        LogHelper.exceptionWithMessage(exception, "with code: ${errorCode?.toString()}")
    }
}
