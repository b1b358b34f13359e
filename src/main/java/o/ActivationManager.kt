package o

import app.EventRepository
import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.utils.ObjectMapperFactory
import common.ServerConfig
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Activates an event: the one stored for an eid and pid (see [flusher4]), else an activation code, with the pax
 * field when one is asked, against the server's `activate`. The event found becomes the active one and goes to
 * onActiveEvent; a failure goes to onError with its HTTP status (0 without an answer) and, for a refusal, the
 * server's answer as its message.
 */
class ActivationManager(
    private val repository: EventRepository = Injection.provideEventRepository(),
    private val client: OkHttpClient = Injection.okHttpClient,
    private val cookies: WebViewCookieJar = WebViewCookieJar(),
) {

    suspend fun start(
        secondaryCode: String?,
        pid: String?,
        activationCode: String?,
        paxLabel: String?,
        paxValue: String?,
        triggeredByDeeplink: Boolean,
        onError: (Throwable, Int) -> Unit,
        onActiveEvent: (PrireRoEvent) -> Unit
    ) {
        // A deep link keeps the web session it came with; the stored event is refreshed unless a deep link opened it.
        flusher4(
            triggeredByDeeplink, this, secondaryCode, pid, activationCode, onError, !triggeredByDeeplink,
            onActiveEvent, paxLabel, paxValue
        )
    }

    /** The web views' cookie store the HTTP client shares. */
    fun webSession(): WebViewCookieJar = cookies

    /** Makes [event] the app's active event. */
    suspend fun activate(event: PrireRoEvent) {
        repository.updateActiveEvent(event)
    }

    /**
     * Hands on a stored event: with [refresh] its code is activated again for its newest state, and the stored
     * one is kept when the server cannot be reached.
     */
    suspend fun deliver(
        event: PrireRoEvent,
        refresh: Boolean,
        onEvent: (PrireRoEvent) -> Unit,
        onError: (Throwable, Int) -> Unit
    ) {
        val code = event.actCode
        val fresh = if (refresh && !code.isNullOrEmpty()) {
            try {
                withContext(Dispatchers.IO) { requestActivation(client, code, null, null) }
            } catch (e: IOException) {
                null
            } catch (e: ActivationRefused) {
                onError(IOException(e.answer), e.status)
                return
            }
        } else {
            null
        }
        val active = fresh ?: event
        activate(active)
        onEvent(active)
    }

    /** Activates the code [fallbackId] (with the pax field [fallbackName] = [fallbackValue] when given). */
    suspend fun deliverFallback(
        fallbackId: String,
        fallbackName: String?,
        fallbackValue: String?,
        refresh: Boolean,
        onEvent: (PrireRoEvent) -> Unit,
        onError: (Throwable, Int) -> Unit
    ) {
        val event = try {
            withContext(Dispatchers.IO) { requestActivation(client, fallbackId, fallbackName, fallbackValue) }
        } catch (e: ActivationRefused) {
            onError(IOException(e.answer), e.status)
            return
        } catch (e: IOException) {
            onError(e, 0)
            return
        }
        activate(event)
        onEvent(event)
    }

    companion object {
        /**
         * The server's `activate` for [code] (with the pax field [paxLabel] = [paxValue] when both are given): the
         * answer is the event with its nav docs; a refusal throws [ActivationRefused] with the HTTP status and answer.
         */
        fun requestActivation(client: OkHttpClient, code: String, paxLabel: String?, paxValue: String?): PrireRoEvent {
            val body = mutableMapOf<String, Any?>("code" to code)
            if (paxLabel != null && paxValue != null) {
                body["paxLabel"] = paxLabel
                body["paxValue"] = paxValue
            }
            val mapper = ObjectMapperFactory.getMapper()
            val request = Request.Builder().url(ServerConfig.baseUrl() + "activate")
                .post(mapper.writeValueAsString(body).toRequestBody("application/json".toMediaType()))
                .build()
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    throw ActivationRefused(response.code, text)
                }
                return mapper.readValue(text, PrireRoEvent::class.java)
            }
        }
    }

    class ActivationRefused(val status: Int, val answer: String) : Exception("activation refused: $status")
}
