package app

import android.net.ConnectivityManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope

/** Watches the device's connectivity for the app. */
class ConnectivityMonitor(
    val manager: ConnectivityManager,
    val configRepository: ConfigRepository,
    val legalDocumentsService: LegalDocumentsService,
    val broadcasts: LocalBroadcastManager,
    val scope: CoroutineScope
)
