package app

import common.PrireRoRepository
import android.net.ConnectivityManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope

/** Watches the device's connectivity for the app. */
class ConnectivityMonitor(
    val manager: ConnectivityManager,
    val repository: PrireRoRepository,
    val legalDocumentsService: LegalDocumentsService,
    val broadcasts: LocalBroadcastManager,
    val scope: CoroutineScope
)
