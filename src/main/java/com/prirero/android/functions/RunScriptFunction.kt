/*
 * Runs the app script named by the 'path' parameter with the converted 'params' map, and reports
 * any exception instead of letting it escape.
 */
package com.prirero.android.functions

import androidx.fragment.app.Fragment
import com.prirero.android.helpers.CouchTyper
import app.Injection as AppScriptsLocator
import o.ErrorReporter as ErrorLogger

class RunScriptFunction : PrireRoFunction() {

    override fun execute(mFrg: Fragment) {

        val params = parameters
        // A missing path becomes an empty string rather than null.
        val path = params["path"]?.toString() ?: ""

        val scriptParams = CouchTyper.toMap(params["params"], CouchTyper.FAIL.LOG)

        try {
            AppScriptsLocator.appScriptsExecutor.executeAppScript(path, scriptParams ?: emptyMap())
        } catch (e: Exception) {
            ErrorLogger.report(e)
        }
    }
}
