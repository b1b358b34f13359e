/*
 * Runs one executor call for each action, taken in list order.
 */
package common

import app.Injection
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.utils.ObjectMapperFactory
import o.ModalBottomSheetValue

/** Runs script actions, `prirero://runscript?{"path": ..., "params": {...}}`, in order through the app-script executor. */
object ScriptRunner {

    @JvmStatic
    fun run(actions: List<String>) {
        for (action in actions) {
            // Maps the parsed link's query params onto an AppScriptInfo with the shared mapper; if
            // parsing throws, the remaining actions never run.
            val script = ObjectMapperFactory.getMapper().readValue(ModalBottomSheetValue.parse(action).mQueryParams, AppScriptInfo::class.java)
            Injection.appScriptsExecutor.executeAppScript(script)
        }
    }
}
