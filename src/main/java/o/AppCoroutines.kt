package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The context of the app's own background coroutines: one supervisor job on the default dispatcher. */
object AppCoroutines {
    private val context: CoroutineContext = SupervisorJob() + Dispatchers.Default

    @JvmStatic
    fun coroutineContext(): CoroutineContext = context
}
