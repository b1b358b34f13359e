/*
 * Sends step counts to an app script through AppServices.appScriptsExecutor, either as one record
 * of steps, from and to, or as a batch of result maps. The batch path awaits a list of deferred
 * results in order and reports and drops any that fail. It then hands the rest to the script named
 * by the first entry's callback. The coroutine scope and dispatcher can be injected and default to
 * the application scope and the IO dispatcher.
 */
package com.prirero.android.functions

import androidx.fragment.app.Fragment
import com.prirero.android.models.AppScriptInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import app.Injection as AppServices
import o.ErrorReporter

class StepsFunction(
    private val scope: CoroutineScope = AppServices.appScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    PrireRoFunction() {

    override fun execute(fragment: Fragment) {
    }

    /**
     * The single-record form puts the three values in the script's parameter map and passes no
     * result list.
     */
    private fun reportSteps(numOfSteps: Int, startTime: Long, endTime: Long, appScriptPath: String) {
        val map = mapOf(
                STEPS_PARAM to numOfSteps,
                FROM_PARAM to startTime,
                TO_PARAM to endTime
        )

        val info = AppScriptInfo(appScriptPath, map)

        AppServices.appScriptsExecutor.executeAppScript(info)
    }

    private fun reportStepsBatch(appScriptPath: String, results: List<Map<String, Any>>) {
        // The batch form passes null parameters plus the result list, and its handler passes any
        // Throwable from the executor to ErrorReporter.report.
        val info = AppScriptInfo(appScriptPath, null, results)

        AppServices.appScriptsExecutor.executeAppScript(info) { e: Throwable ->
            ErrorReporter.report(e)
        }
    }

    private suspend fun executeBatch(list: List<Map<String, Any>>) {
        val deferreds: ArrayList<Deferred<Map<String, Any>>> = arrayListOf()
        val results: ArrayList<Map<String, Any>> = arrayListOf()

        list.forEach {
            val from = it[FROM_PARAM]
            val fromInt = if (from is Int) from.toInt() else null

            val to = it[TO_PARAM]
            val toInt = if (to is Int) to.toInt() else null
        }

        // Deferreds are awaited one after another in list order, so the results keep that order,
        // minus any that threw.
        deferreds.forEach {
            try {
                val awaited = it.await()
                results.add(awaited)
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }

        // The list must be non-empty because first() throws otherwise; a missing or non-string
        // callback becomes an empty script path.
        val callback = list.first()[CALLBACK_PARAM] as? String
        reportStepsBatch(callback ?: "", results)
    }

    companion object {
        const val STEPS_PARAM = "steps"
        const val FROM_PARAM = "from"
        const val CALLBACK_PARAM = "callback"
        const val LIST_PARAM = "list"
        const val TO_PARAM = "to"
    }
}
