package app

import common.AppState

/** Live app scripts run at once only while the app is in use (its process is in the foreground). */
object LiveInteractivity {
    @JvmStatic
    fun isEnabled(): Boolean = AppState.catchCondition()
}
