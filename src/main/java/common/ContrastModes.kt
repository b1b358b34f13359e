package common

import com.prirero.android.helpers.ContrastModeHelper

/** The app's contrast mode (appearance and colours). */
object ContrastModes {
    @JvmStatic
    fun getHelper(): ContrastModeHelper = app.Injection.contrastModeHelper
}
