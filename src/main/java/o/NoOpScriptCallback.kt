/*
 * Script callback that ignores both its name and script info arguments.
 */
package o

import com.prirero.android.models.AppScriptInfo

object NoOpScriptCallback : (String, AppScriptInfo?) -> Unit {
    override fun invoke(name: String, scriptInfo: AppScriptInfo?) {
        // no-op
    }
}
