package app

import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.models.AppScriptInfo
import kotlinx.coroutines.flow.collect

/** Runs a named app script through the executor and suspends until it has answered or failed. */
class LiveStreamScriptRunner(private val executor: AppScriptsExecutor) {
    suspend fun execute(scriptName: String) {
        executor.executeAppScriptFlow<Any>(AppScriptInfo(executor.fixOpenDocumentPath(scriptName), mapOf())).collect()
    }
}
