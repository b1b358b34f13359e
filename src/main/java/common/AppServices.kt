package common

import app.Injection
import com.prirero.android.helpers.ContrastModeHelper

/** The app services the agenda screens read: the translator, the local broadcasts and contrast mode. */
object AppServices {
    @JvmStatic
    fun translator() = Injection.translator()

    @JvmStatic
    fun broadcastManager() = Injection.broadcastManager()

    @JvmStatic
    fun getContrastModeHelper(): ContrastModeHelper = Injection.contrastModeHelper

    /**
     * Called at the start and at the end of building the filter screen's view. Its callers do not
     * tell what it marks, so it does nothing here.
     */
    @JvmStatic
    fun markCurrentDocument() {
    }

    /**
     * Called once a nav screen (the agenda) has taken in its loaded data. Nothing in the app waits
     * on this signal, so it only notes it in the debug log.
     */
    @JvmStatic
    fun notifyNavReady() {
        Logger.debug("nav ready")
    }
}
