package o

import app.EventRepository
import app.Injection
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.contentupdates.ContentUpdateManager

/** The services the activation's view model takes, from the app's Injection. */
object AppComponent {
    /** May the app open an event's stored data when it cannot reach the server: the offline settings. */
    val activationChannel: SettingsSource
        get() = AppDependencies.settings.value

    fun eventRepository(): EventRepository = Injection.provideEventRepository()

    fun contentUpdateManager(): ContentUpdateManager = Injection.contentUpdateManager

    fun appScripts(): AppScriptsExecutor = Injection.appScriptsExecutor()

    fun downloadStatistics(): DownloadStatistics = DownloadStatistics()

    fun eventActivator(): ActivationManager = ActivationManager()
}
