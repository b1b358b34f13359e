package o

import kotlin.jvm.internal.Lambda

internal object ErrorCodeLogger : Lambda<Unit>(2), (Throwable, Int?) -> Unit {
    override operator fun invoke(exception: Throwable, errorCode: Int?) {
        LogHelper.error(exception, "with code: ${errorCode?.toString()}")
    }
}
