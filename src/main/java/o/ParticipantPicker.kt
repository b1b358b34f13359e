package o

import app.Injection
import com.prirero.android.appscripts.AppScriptsExecutor

/**
 * A screen that picks participants: it runs the participant search script and is handed what the
 * search found for the term.
 */
interface ParticipantPicker {
    val appScriptsExecutor: AppScriptsExecutor
        get() = Injection.appScriptsExecutor

    fun setParticipants(searchTerm: String?, participants: List<Map<String, Any>>)

    companion object {
        @JvmStatic
        fun executorOf(owner: ParticipantPicker): AppScriptsExecutor = owner.appScriptsExecutor
    }
}
