package o

import com.prirero.android.appscripts.AppScriptsExecutor

/**
 * A screen's model: its current list state and the way to replace it (applyListUpdate), and the
 * executor its app scripts run on (runAppScript).
 */
internal interface ScreenModel {
    data class State(val items: List<ListEntry>)

    val appScriptsExecutor: AppScriptsExecutor

    fun currentState(): State

    suspend fun updateState(state: State)
}
