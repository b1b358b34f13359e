package common

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDB
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.domain.db.dto.DBBlockedUser
import com.prirero.android.models.InvitationResponse
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.pdf.PdfAnnotationAnswer
import com.prirero.android.models.pdf.PdfAnnotationDocument
import com.prirero.android.models.result.NetworkResult
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The current event and the app-script calls on its node: a script runs as
 * `POST <nodeUrl>/api/v1/eid/<eid>/app-scripts/<path>` with the participant's auth token, and
 * its JSON answer is returned as a map (or as a list, for the scripts that answer one).
 */
class EventRepository(private val client: OkHttpClient = OkHttpClient()) {

    lateinit var currentEvent: PrireRoEvent

    val hasCurrentEvent: Boolean
        get() = ::currentEvent.isInitialized

    /** The current event; reading it before one is set throws UninitializedPropertyAccessException. */
    val event: PrireRoEvent
        get() = currentEvent

    /** Where the node's requests run. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The active event is the current one (it throws the same way before one is set). */
    val activeEvent: PrireRoEvent
        get() = currentEvent

    val ioDispatcher: CoroutineDispatcher
        get() = dispatcher

    /** The app's database: accounts, installed events and their extras. */
    val database: PrireRoDB
        get() = Injection.prireRoDB

    /** The app-wide scope: work launched here outlives the screen that started it. */
    val scope: CoroutineScope
        get() = Injection.appScope

    val connectivity: NetworkInfo
        get() = NetworkInfo

    /** The action waiting to run once an event is open; "" when none. */
    val pendingAction = AtomicReference("")

    /** Removes what the event left on the device besides its row: its analytics events not yet sent. */
    suspend fun clearEventData(event: PrireRoEvent) {
        withContext(dispatcher) { database.dao().deleteDBPendingAnalyticsEventsFor(event.appEIDPID) }
    }

    /** Removes the event's row, so the event is no longer installed. */
    suspend fun clearActiveEvent(event: PrireRoEvent) {
        database.dao().deleteEvent(event)
    }

    /**
     * The stored accounts invited to the given event and participant; they are deleted as well.
     * An account matches if the event and participant appear at the top level or inside a nested
     * invitation list.
     */
    suspend fun getAccountsForEvent(eid: String?, pid: String?): List<DBAccount> {
        // first() reads one snapshot of the accounts rather than observing later changes.
        val cached = database.dao().getAccounts().distinctUntilChanged().first()
        return cached
            .filter { account ->
                val response = fetchInvitations(account.token ?: "")
                if (response !is NetworkResult.Success) return@filter false
                response.data.invitations.any { invitation ->
                    (invitation.eid == eid && invitation.pid == pid) ||
                        invitation.invitations?.any { inner -> inner.eid == eid && inner.pid == pid } == true
                }
            }.also { accounts -> accounts.forEach { database.dao().deleteAccount(it) } }
    }

    /**
     * GETs the invitations of the account holding [token] from the global API; an HTTP error
     * status or a network failure as an Error with its code.
     */
    suspend fun fetchInvitations(token: String): NetworkResult<InvitationResponse> = withContext(dispatcher) {
        val request = Request.Builder().url("${ServerConfig.baseUrl().trimEnd('/')}/invitations")
            .header("x-account-token", token)
            .build()
        try {
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    NetworkResult.Error(IOException("HTTP ${response.code} $text"), response.code)
                } else {
                    NetworkResult.Success(invitationMapper.readValue(text, InvitationResponse::class.java))
                }
            }
        } catch (e: IOException) {
            NetworkResult.Error(e)
        }
    }

    /** Blocks the participant [pid] within the event [appEIDPID]. */
    suspend fun insertBlockedUser(appEIDPID: String, pid: String) {
        database.dao().insertBlockedUser(DBBlockedUser(appEIDPID, pid))
    }

    /** The pids blocked within the event [appEIDPID], emitted again on every change. */
    fun blockedUsers(appEIDPID: String?): Flow<List<String>> = database.dao().getBlockedUsersFlow(appEIDPID)

    /** A request body as the node takes it: the params, with the platform, time zone and language. */
    fun prepareParams(params: Map<String, Any>): Map<String, Any> =
        mapOf(
            "params" to params,
            "platform" to "android",
            "env" to "native",
            "timezone" to TimeZone.getDefault().id,
            "lang" to Locale.getDefault().toLanguageTag(),
        )

    /**
     * POSTs [params] as JSON to [url] with the current event's auth headers and [headers] (blocking).
     * The JSON answer as a map; a network failure or an HTTP error status as an Error with its code.
     */
    fun request(url: String, params: Map<String, Any>, headers: Map<String, String>): NetworkResult<Map<String, Any>> {
        val request = Request.Builder().url(url)
            .apply { if (hasCurrentEvent) currentEvent.getServerAuthHeaders().forEach { (name, value) -> header(name, value) } }
            .apply { headers.forEach { (name, value) -> header(name, value) } }
            .post(mapper.writeValueAsString(params).toRequestBody("application/json".toMediaType()))
            .build()
        return try {
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    NetworkResult.Error(IOException("HTTP ${response.code} $text"), response.code)
                } else {
                    NetworkResult.Success(if (text.isBlank()) emptyMap() else mapper.readValue<Map<String, Any>>(text))
                }
            }
        } catch (e: IOException) {
            NetworkResult.Error(e)
        }
    }

    /** GETs [url] with the current event's auth headers (blocking); the JSON answer as a map, or an Error with its code. */
    fun fetchSession(url: String): NetworkResult<Map<String, Any>> {
        val request = Request.Builder().url(url)
            .apply { if (hasCurrentEvent) currentEvent.getServerAuthHeaders().forEach { (name, value) -> header(name, value) } }
            .build()
        return try {
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    NetworkResult.Error(IOException("HTTP ${response.code} $text"), response.code)
                } else {
                    NetworkResult.Success(if (text.isBlank()) emptyMap() else mapper.readValue<Map<String, Any>>(text))
                }
            }
        } catch (e: IOException) {
            NetworkResult.Error(e)
        }
    }

    /** GETs the annotations kept for a PDF document at [url]. */
    suspend fun fetchPdfAnnotations(url: String): NetworkResult<PdfAnnotationDocument> = withContext(dispatcher) {
        when (val result = fetchSession(url)) {
            is NetworkResult.Success -> NetworkResult.Success(mapper.convertValue(result.data, PdfAnnotationDocument::class.java))
            is NetworkResult.Error -> NetworkResult.Error(result.exception, result.statusCode)
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /** POSTs a PDF document's annotations ([body]) to [url]; the server's answer. */
    @Suppress("UNCHECKED_CAST")
    suspend fun savePdfAnnotations(url: String, body: Map<String, Any?>): NetworkResult<PdfAnnotationAnswer> = withContext(dispatcher) {
        when (val result = request(url, body as Map<String, Any>, emptyMap())) {
            is NetworkResult.Success -> NetworkResult.Success(mapper.convertValue(result.data, PdfAnnotationAnswer::class.java))
            is NetworkResult.Error -> NetworkResult.Error(result.exception, result.statusCode)
            NetworkResult.Loading -> NetworkResult.Loading
        }
    }

    /** Throws when there is no current event, on a network failure and on an HTTP error status. */
    suspend fun postAppScriptFlowHandleCall(appScriptInfo: AppScriptInfo): Any {
        val event = currentEvent
        val url = "${event.nodeUrl}/api/v1/eid/${event.eid}/app-scripts/${appScriptInfo.path}"
        val body = mapper.writeValueAsString(
            mapOf(
                "params" to (appScriptInfo.params ?: emptyMap()),
                "platform" to "android",
                "env" to "native",
                "timezone" to TimeZone.getDefault().id,
                "lang" to Locale.getDefault().toLanguageTag(),
            )
        )
        val request = Request.Builder().url(url)
            .apply { event.getServerAuthHeaders().forEach { (name, value) -> header(name, value) } }
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        return withContext(Dispatchers.IO) {
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    throw IOException("App script ${appScriptInfo.path} failed: HTTP ${response.code} $text")
                }
                if (text.isBlank()) emptyMap<String, Any>() else mapper.readValue<Any>(text)
            }
        }
    }

    companion object {
        private val mapper = jacksonObjectMapper()

        // Unknown JSON properties are ignored rather than failing deserialisation.
        private val invitationMapper = jacksonObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

        /** The mapper the repository reads the node's JSON with. */
        fun objectMapper(): ObjectMapper = mapper
    }
}
