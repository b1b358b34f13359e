package o

import com.prirero.android.helpers.ContrastModeHelper

/**
 * The app's one ContrastModeHelper: the theme of the open event loads it (EventSessionManager), and
 * Themer and the screens read the chosen contrast mode from it.
 */
object ContrastModeHelperProvider {
    private val helper by lazy { ContrastModeHelper() }

    @JvmStatic
    fun provide(): ContrastModeHelper = helper

    @JvmStatic
    fun contrastModeHelper(): ContrastModeHelper = helper
}
