package o

import app.Injection
import com.prirero.android.helpers.ContrastModeHelper

/**
 * The app's one ContrastModeHelper, the one Injection holds: the theme of the open event loads it (EventSessionManager), and
 * Themer and the screens read the chosen contrast mode from it.
 */
object ContrastModeHelperProvider {
    private val helper: ContrastModeHelper
        get() = Injection.contrastModeHelper

    @JvmStatic
    fun provide(): ContrastModeHelper = helper

    @JvmStatic
    fun contrastModeHelper(): ContrastModeHelper = helper
}
