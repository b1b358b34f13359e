/*
 * Bumps the executor's Espresso idling resource through IdlingResourceHelper each time this step
 * is executed.
 */
package com.prirero.android.appscripts

import o.IdlingResourceHelper

class AppScriptsFlowIdleStep (
    private val executor: AppScriptsExecutor
) {
    suspend fun execute() {
        IdlingResourceHelper.update(executor.espressoIdlingResource)
    }
}
