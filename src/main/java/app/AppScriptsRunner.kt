package app

import common.PrireRoRepository
import com.prirero.android.appscripts.AppScriptsExecutor
import kotlinx.coroutines.CoroutineScope

/** Runs app scripts through the executor, within the app's configuration and scope. */
class AppScriptsRunner(
    val executor: AppScriptsExecutor,
    val repository: PrireRoRepository,
    val configSynchronizer: ConfigSynchronizer,
    val scope: CoroutineScope
)
