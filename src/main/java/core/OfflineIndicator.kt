package core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow

/** Tells the screens to show the offline sign (true) or hide it (false). */
class OfflineIndicator {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val showOfflineSign = MutableSharedFlow<Boolean>(replay = 1)
}
