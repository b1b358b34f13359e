package o

import app.EventApi
import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult

/**
 * What o.FilterOptionsRepository reads from the node: the current event (null while none is set)
 * and a GET of a node URL with the event's auth headers.
 */
class EventRepository(
    private val repository: app.EventRepository = Injection.provideEventRepository(),
    private val api: EventApi = EventApi(Injection.okHttpClient)
) {
    val event: PrireRoEvent?
        get() = if (repository.hasCurrentEvent) repository.currentEvent else null

    suspend operator fun invoke(url: String): NetworkResult<Any?> =
        api.get(url, event?.getServerAuthHeaders() ?: emptyMap())

    companion object {
        /**
         * The entry of the app's encoded call table (it hands the offline agenda refresh its data
         * source, as o.Flusher.resolve does, and the flush functions their store). The table is not part of this source, so nothing
         * answers here (README "Hidden strings and code").
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, salt: Int, stamp: Int): Any? = null
    }
}
