package o

import com.prirero.android.models.result.NetworkResult
import common.Logger
import kotlinx.coroutines.withContext

/**
 * Loads the server clap total into the view.
 */
class ClapViewFetchClaps (private val view: ClapView) {
    suspend fun run() {
        val interactionId: String = view.interactionId ?: return
        val api = ClapBackend.api()
        val response = withContext(api.dispatcher) { api.getReactions(interactionId) }

        if (response is NetworkResult.Success) {
            try {
                // Sets the count directly, so there is no animation and the count can go down.
                view.clapCount.set(response.data.claps)
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }
}
