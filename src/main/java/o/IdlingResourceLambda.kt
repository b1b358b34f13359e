/*
 * Increments the executor's Espresso idling resource each time run is called.
 */
package o

import com.prirero.android.appscripts.AppScriptsExecutor

class IdlingResourceLambda(
    private val executor: AppScriptsExecutor
) {

    fun run() {
        executor.espressoIdlingResource.increment()
    }
}
