/*
 * Holds the event id and shortlink of an incoming deep link until they can be acted on. onIntent
 * stores them in pendingTag. startListening hands off to startEventResumer only when the source
 * already has a current event. sendScan then runs the qr-scanner/scan app script with the
 * shortlink.
 */
package common

import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.intents.PrireRoIntent
import com.prirero.android.models.AppScriptInfo
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class DeepLinkScanHandler(
    private val executor: AppScriptsExecutor,
    val source: LoadEventsAction,
    val eventRegistry: EventRegistry,
    val scope: CoroutineScope
) {
    // Event id and shortlink of the last deep link that has not been handled yet
    val pendingTag = AtomicReference<ScanTag?>(null)
    var started = false

    fun onIntent(intent: PrireRoIntent) {
        // An intent missing either query parameter is dropped, and any earlier pending tag stays
        // as it was.
        val eid = intent.uri.getQueryParameter("eid") ?: return
        val shortLink = intent.uri.getQueryParameter("shortlink") ?: return

        pendingTag.set(ScanTag(eid, shortLink))

        if (started) {
            // This is reached only once started is already true, so the first intent just records
            // its tag.
            startListening()
        }
    }

    private fun startListening() {
        started = true
        when (source.event != null) {
            true -> startEventResumer()
            else -> Unit
        }
    }

    companion object {
        fun DeepLinkScanHandler.sendScan() {
            // getAndSet(null) takes and clears the tag in one atomic step, so two calls for one
            // tag run the script once.
            pendingTag.getAndSet(null)?.shortlink?.let { shortlink ->
                executor.executeAppScript(
                    AppScriptInfo("qr-scanner/scan", mapOf("data" to shortlink))
                )
            }
        }
    }
}
