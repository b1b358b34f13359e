package shared

import app.CustomActionBus
import app.EventRepository
import app.Injection
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.appscripts.LocalAppScriptsExecutor
import common.AppIdlingResource
import com.prirero.android.contentupdates.ContentUpdateManager
import common.ConfigurationManager
import kotlinx.coroutines.CoroutineScope

/** The app's services as the data-source loaders take them by default. */
object ServiceLocator {
    val appScope: CoroutineScope get() = Injection.appScope
    val repository: SourceRepository get() = Injection.provideEventRepository()
    val configurationManager: ConfigurationManager get() = Injection.taskScheduler
    val localAppScriptExecutor: LocalAppScriptsExecutor get() = Injection.localAppScriptsExecutor
    val espressoIdlingResource: AppIdlingResource get() = Injection.provideIdlingResource()

    // The services the blocks-list view model takes by default.
    fun eventRepository(): EventRepository = Injection.provideEventRepository()
    fun webSocketManager(): o.AppWebSocketClient = Injection.contentUpdatePreferences
    fun appScriptsExecutor(): AppScriptsExecutor = Injection.appScriptsExecutor()
    fun customActionBus(): CustomActionBus = CustomActionBus
    fun contentUpdateManager(): ContentUpdateManager = Injection.contentUpdateManager
    fun getPrireRoRepository(): common.PrireRoRepository = Injection.firebaseRemoteConfigWrapper
    /** The HTTP client without the app's session interceptors. */
    fun getPlainHttpClient(): okhttp3.OkHttpClient = Injection.plainHttpClient

    fun getAppScriptsExecutor(): com.prirero.android.appscripts.AppScriptsExecutor = Injection.appScriptsExecutor
    // The services the event session (o.EventSessionManager) takes: the event's features and
    // settings, its translations, its contrast mode and the app's local broadcasts.
    fun featureFlags(): core.FeatureFlags = Injection.featureFlags
    fun translations(): common.TranslationHelper = Injection.updateNotifier
    fun contrastModeHelper(): com.prirero.android.helpers.ContrastModeHelper = Injection.contrastModeHelper
    fun broadcaster(): androidx.localbroadcastmanager.content.LocalBroadcastManager =
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(common.MainApplication.appContext())
    fun getConnectionStateProvider(): o.ConnectionStateProvider = o.ConnectionStateProvider(Injection.connectivityHolder)

    // A mark the conversation details screen (o.ConversationDetailsPresenter) sets around its actions; nothing records it.
    fun trace() {}

    // The source the video call's participant rows (o.PaxAdapter) take by default.
    fun paxDataSource(): o.PaxDataSource = o.PaxDataSource()
}
