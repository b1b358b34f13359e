package com.prirero.android.functions

import androidx.fragment.app.Fragment
import com.prirero.android.helpers.CouchTyper
import o.AppScriptsLocator
import o.ErrorLogger

class RunScriptFunction : PrireRoFunction() {

    override fun execute(mFrg: Fragment) {

        val params = parameters
        val path = params["path"]?.toString() ?: ""

        val scriptParams = CouchTyper.toMap(params["params"], CouchTyper.FAIL.LOG)

        try {
            AppScriptsLocator.getExecutor().executeAppScript(path, scriptParams ?: emptyMap())
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }
}
