package shared

import app.Injection
import com.prirero.android.appscripts.LocalAppScriptsExecutor
import common.AppIdlingResource
import common.ConfigurationManager
import kotlinx.coroutines.CoroutineScope

/** The app's services as the data-source loaders take them by default. */
object ServiceLocator {
    val appScope: CoroutineScope get() = Injection.appScope
    val repository: SourceRepository get() = Injection.provideEventRepository()
    val configurationManager: ConfigurationManager get() = Injection.taskScheduler
    val localAppScriptExecutor: LocalAppScriptsExecutor get() = Injection.localAppScriptsExecutor
    val espressoIdlingResource: AppIdlingResource get() = Injection.provideIdlingResource()

    fun getPrireRoRepository(): common.PrireRoRepository = Injection.firebaseRemoteConfigWrapper
    fun getAppScriptsExecutor(): com.prirero.android.appscripts.AppScriptsExecutor = Injection.appScriptsExecutor
    fun getConnectionStateProvider(): o.ConnectionStateProvider = o.ConnectionStateProvider(Injection.connectivityHolder)
}
