/*
 * Reads the server's clap total by sending zero claps for the view's interactionId, then writes it
 * straight into clapCount without animating.
 */
package o

import com.prirero.android.models.result.NetworkResult
import common.Logger
import core.EventRepository
import core.ReactionsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClapViewFetchClaps (private val view: ClapView) {
    suspend fun run() {
        val interactionId: String = view.interactionId ?: return
        val response = withContext(Dispatchers.IO) { ReactionsRequest(EventRepository(), 0, interactionId).run() }

        if (response is NetworkResult.Success) {
            try {
                // A data shape other than an Int under "claps" is logged and the count is kept.
                view.clapCount.set((response.data as Map<*, *>)["claps"] as Int)
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }
}
