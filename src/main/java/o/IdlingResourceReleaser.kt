package o

import com.prirero.android.appscripts.AppScriptsExecutor

/**
 * Passes the executor's Espresso IdlingResource to [IdlingResourceHelper.update],
 * leaving its second argument at the default.
 */
class IdlingResourceReleaser(
    private val executor: AppScriptsExecutor
) {
    suspend fun release() {
        // The resource is read on each call, not at construction, so its current value is passed.
        IdlingResourceHelper.update(
            executor.espressoIdlingResource
        )
    }
}
