package o

import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * Downloads an event again by its activation code, as the activation does (the server's
 * `activate`, see ActivationManager.requestActivation): the answer is the event with its nav docs. Without [refresh]
 * the stored copy of the event (eid, pid) is used when there is one.
 */
class EventDownloader(private val client: OkHttpClient = Injection.okHttpClient) {

    /**
     * Hands the event to [onSuccess], marked active or not as [active] says; a refused download
     * goes to [onError] with the HTTP status, a failed one without it.
     */
    suspend fun fetchEvent(
        eid: String?,
        pid: String?,
        actCode: String?,
        refresh: Boolean,
        active: Boolean,
        onError: (Throwable, Int?) -> Unit,
        onSuccess: (PrireRoEvent) -> Unit
    ) {
        if (!refresh && eid != null && pid != null) {
            Injection.provideEventRepository().findEvent(eid, pid)?.let {
                it.activeEvent = active
                onSuccess(it)
                return
            }
        }
        val result = withContext(Dispatchers.IO) {
            runCatching { ActivationManager.requestActivation(client, actCode.orEmpty(), null, null) }
        }
        result.onSuccess { event ->
            event.activeEvent = active
            onSuccess(event)
        }.onFailure { e ->
            onError(e, (e as? ActivationManager.ActivationRefused)?.status)
        }
    }
}
