/*
 * Builds the live-stream view model's defaults from Injection on every call; nothing is cached,
 * and each call gets a new contrast helper.
 */
package o

import app.Injection
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.helpers.ContrastModeHelper

/** The default dependencies of o.LiveStreamViewModel, taken from the app's Injection. */
object AppModule {
    @JvmStatic
    fun liveStreamArgs(): LiveStreamArgs {
        val event = Injection.eventRepository().eventModel
        // With no event model loaded, the args get a blank PrireRoEvent, and the second argument
        // records false, meaning no real event was found.
        return LiveStreamArgs(event ?: PrireRoEvent(), event != null)
    }

    @JvmStatic
    fun stringProvider(): StringTable = Injection.strings()

    @JvmStatic
    fun appScriptsExecutor(): AppScriptsExecutor = Injection.appScriptsExecutor()

    @JvmStatic
    fun analytics(): Analytics = Injection.analytics()

    @JvmStatic
    fun contrastModeHelper(): ContrastModeHelper = ContrastModeHelper()
}
