package o

import android.text.TextUtils
import com.prirero.android.models.actions.NavigationBarAction
import common.ErrorReporter
import app.Injection as AppServices

/**
 * Runs a navigation bar action that no screen handles itself (a screen's own are handled by
 * NavFrg.handleNavigationAction): its app script, when it names one.
 */
object NavigationHost {
    @JvmStatic
    fun handleNavigationBarAction(action: NavigationBarAction) {
        if (TextUtils.isEmpty(action.path)) return
        try {
            AppServices.appScriptsExecutor.executeAppScript(action)
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }
}
