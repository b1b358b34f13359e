/*
 * Wraps an AppScriptsExecutor as a callable that decrements its Espresso idling resource and
 * ignores the passed value.
 */
package o

import com.prirero.android.appscripts.AppScriptsExecutor

class AppScriptFlowSignal(
    private val executor: AppScriptsExecutor
) {
    /**
     * Signals the executor's idling resource.
     */
    suspend operator fun invoke(
        value: Any?
    ) {
        executor.espressoIdlingResource.decrement()
    }
}
