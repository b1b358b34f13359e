package o

import app.EventRepository
import app.Injection
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.prirero.android.attendancescanner.SessionCheckInRepository
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * What the event's bootstrap download (o.FlushCoroutine) calls: the node's session and bootstrap
 * requests, the event's store and the services started once the event is in.
 */
class FlushHandler(
    private val extensionLoader: ExtensionLoader,
    private val syncWorker: SyncWorker,
    private val notificationRegistrar: NotificationRegistrar,
    private val client: OkHttpClient = Injection.okHttpClient,
    private val repository: EventRepository = Injection.provideEventRepository(),
) {
    /** Loads the event's dynamic extensions with its config. */
    fun interface ExtensionLoader {
        fun load(extensions: Map<String, Any>?, config: Map<String, Any>?)
    }

    /** Schedules the event's background sync. */
    fun interface SyncWorker {
        fun schedule()
    }

    /** Registers the event (its appEIDPID) for push notifications. */
    fun interface NotificationRegistrar {
        fun register(appEIDPID: String?)
    }

    /** Fails an event that has no node or no event id: nothing can be downloaded for it. */
    class PreFlushCheck {
        fun verify(event: PrireRoEvent, onFailed: () -> Unit) {
            if (event.nodeUrl.isNullOrBlank() || event.eid.isNullOrBlank()) onFailed()
        }
    }

    fun preFlushCheck() = PreFlushCheck()

    fun extensionLoader() = extensionLoader

    fun syncWorker() = syncWorker

    fun notificationRegistrar() = notificationRegistrar

    fun sessionCheckInRepository(): SessionCheckInRepository = Injection.sessionCheckInRepository

    /** The participant's session on the node: `<url>/api/v1/<eid>/session`. */
    suspend fun fetchSession(url: String?, eid: String?, headers: Map<String, Any>): NetworkResult<Any> =
        get("$url/api/v1/$eid/session", headers)

    /** The event's bootstrap (navs, settings, features): `<url>/api/v1/<eid>/bootstrap`. */
    suspend fun fetchBootstrap(url: String?, eid: String?, headers: Map<String, Any>): NetworkResult<Any> =
        get("$url/api/v1/$eid/bootstrap", headers)

    /** Gives the event its participant and node; a bookmarked event becomes the active one. */
    suspend fun prepareParticipant(eid: String?, pid: String?, isBookmarked: Boolean, url: String?, event: PrireRoEvent) {
        event.eid = eid
        event.pid = pid
        event.nodeUrl = url
        if (isBookmarked) repository.updateActiveEvent(event)
    }

    /** The nav the event opens on: the event config's "entry", if any. */
    fun resolveEntry(event: PrireRoEvent, eventConfig: Map<String, Any>?): Map<String, Any?>? =
        eventConfig?.get("entry") as? Map<String, Any?>

    /** The event's extras from its node (`<node api>/extras`); a failure throws. */
    suspend fun fetchEventExtras(event: PrireRoEvent): Any? =
        when (val result = get("${event.nodeApiUrl}/extras", event.getServerAuthHeaders())) {
            is NetworkResult.Success -> result.data
            is NetworkResult.Error -> throw result.exception
            NetworkResult.Loading -> null
        }

    private suspend fun get(url: String, headers: Map<String, Any>): NetworkResult<Any> = withContext(Dispatchers.IO) {
        try {
            val builder = Request.Builder().url(url).get()
            headers.forEach { (name, value) -> builder.header(name, value.toString()) }
            client.newCall(builder.build()).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (response.isSuccessful) {
                    NetworkResult.Success(if (text.isBlank()) emptyMap<String, Any?>() else mapper.readValue<Any>(text))
                } else {
                    NetworkResult.Error(IllegalStateException("HTTP ${response.code} $text"), response.code)
                }
            }
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    companion object {
        private val mapper = jacksonObjectMapper()

        /**
         * The entry of the app's encoded call table. The table is not part of this source, so
         * nothing answers here (README "Hidden strings and code").
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any? = null

        /** Keeps the user the session answer sent on the event. */
        @JvmStatic
        fun updateUser(event: PrireRoEvent, user: Map<String, Any?>) {
            event.user = user.filterValues { it != null } as Map<String, Any>
        }

        /** Keeps the bootstrap's settings in the client state. */
        @JvmStatic
        fun storeSettings(settings: Map<String, Any?>) {
            ClientState.getInstance().update(settings)
        }

        /** Makes the event the one the analytics and the app state report. */
        @JvmStatic
        fun registerEvent(event: PrireRoEvent) {
            AnalyticsConfig.getInstance().event = event
        }

        /** Stores the event in the app's database. */
        suspend fun saveEvent(event: PrireRoEvent) {
            Injection.provideEventRepository().insertDBEvent(event)
        }
    }
}
