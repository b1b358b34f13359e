package o

import com.prirero.android.models.AppScriptInfo

/** A menu entry of the app-script screens: its id and the script it runs, if any. */
abstract class MenuEntry(open val id: String, val scriptInfo: AppScriptInfo?) {
    /** The entry as a screen's [updates] change it; an entry that takes none returns itself. */
    abstract fun withUpdates(updates: Any, screenId: String): MenuEntry
}
