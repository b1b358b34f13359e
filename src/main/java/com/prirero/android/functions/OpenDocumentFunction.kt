/*
 * Runs the openDocument app script with this function's parameters, or an empty map when none are
 * set; any exception is logged, not rethrown.
 */
package com.prirero.android.functions

import androidx.fragment.app.Fragment
import app.Injection as PrireRoApp
import common.Logger as CrashLogger

class OpenDocumentFunction: PrireRoFunction() {

    override fun execute(mFrg: Fragment) {
        try {
            val appScriptsExecutor = PrireRoApp.appScriptsExecutor
            appScriptsExecutor.executeAppScript("openDocument", parameters ?: mapOf())
        } catch (e: Exception) {
            CrashLogger.logError(e)
        }
    }
}
