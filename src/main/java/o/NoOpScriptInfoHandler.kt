/*
 * Callback of a script name and optional info that deliberately ignores both.
 */
package o

import com.prirero.android.models.AppScriptInfo

object NoOpScriptInfoHandler : (String, AppScriptInfo?) -> Unit {
    override fun invoke(name: String, info: AppScriptInfo?) {
        // no-op
    }
}
