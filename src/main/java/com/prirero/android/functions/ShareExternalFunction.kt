/*
 * Shares through ShareHelper only when the 'params' parameter is a Map; any other value does
 * nothing, and exceptions are reported rather than thrown.
 */
package com.prirero.android.functions

import androidx.fragment.app.Fragment
import com.prirero.android.helpers.ShareHelper
import o.ErrorReporter as ErrorLogger

class ShareExternalFunction : PrireRoFunction() {

    override fun execute(fragment: Fragment) {
        try {

            val params = parameters["params"]
            val paramsBody: Map<*, *>? = if (params is Map<*, *>) params else null

            if (paramsBody != null) {
                ShareHelper().shareExternal(fragment, paramsBody as Map<String, Any>)
            }
        } catch (e: Exception) {
            ErrorLogger.report(e)
        }
    }
}
