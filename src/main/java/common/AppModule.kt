package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-wide instances the app-script executor runs with. */
object AppModule {
    /** Work that outlives any screen; one failed job does not cancel the others. */
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val eventRepository by lazy { EventRepository() }
    private val idlingResource by lazy { AppIdlingResource() }

    @JvmStatic
    fun provideEventRepository(): EventRepository = eventRepository

    @JvmStatic
    fun provideIdlingResource(): AppIdlingResource = idlingResource
}
