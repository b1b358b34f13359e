package app

import androidx.room.withTransaction
import app.Injection as AppModule
import com.datadog.android.Datadog
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDB
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.domain.db.dto.DBBlockedUser
import com.prirero.android.domain.db.dto.DBCachedResponse
import com.prirero.android.models.InvitationResponse
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.Recipient
import com.prirero.android.models.pdf.PdfAnnotationAnswer
import com.prirero.android.models.pdf.PdfAnnotationDocument
import com.prirero.android.models.result.NetworkResult
import common.ErrorReporter.reportError
import common.NetworkInfo
import core.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.RemoteApi
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.IOException
import java.lang.reflect.Type
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.cancellation.CancellationException

class EventRepository(
    private val api: EventApi = EventApi(AppModule.okHttpClient),
    private val givenDb: PrireRoDB? = null,
    private var listener: ChangeListener = AppModule.changeListener(),
    val scope: CoroutineScope = AppModule.scope,
    private val featureFlags: FeatureFlags = AppModule.featureFlags,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    lateinit var event: PrireRoEvent

    /** The database given, else the app's (read on each use, so it is the one open now). */
    val db: PrireRoDB
        get() = givenDb ?: AppModule.prireRoDB
    private val invitationToken = AtomicReference("")

    val isReady = ObservableValue<Boolean>()

    companion object {
        // Unknown JSON properties are ignored rather than failing deserialisation.
        val mapper: ObjectMapper = jacksonObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(MapperFeature.INFER_PROPERTY_MUTATORS, false)

        /** The mapper the repository reads the node's JSON with. */
        fun objectMapper(): ObjectMapper = mapper

        /** The answers a responses-table flow keeps, read as JSON trees; a row without an answer is skipped. */
        fun ResponseFlow(responses: Flow<com.prirero.android.domain.db.dto.DBCachedResponse?>): Flow<Any?> =
            responses.mapNotNull { it?.responseJson }.map { mapper.readValue(it, Any::class.java) }

        // Tries the scalars converter first and falls back to Jackson.
        val converterFactory =
            object : Converter.Factory() {
                private val jacksonFactory = JacksonConverterFactory.create(mapper)
                private val scalarsFactory = ScalarsConverterFactory.create()

                override fun responseBodyConverter(
                    type: Type,
                    annotations: Array<Annotation>,
                    retrofit: Retrofit,
                ): Converter<ResponseBody, *>? {
                    // Order matters: the scalars factory returns null for types other than String,
                    // primitives and their boxes, so only those bypass Jackson. With Jackson
                    // first, a String result would be parsed as JSON.
                    val scalarsConverter =
                        scalarsFactory.responseBodyConverter(type, annotations, retrofit)
                    if (scalarsConverter != null) {
                        return scalarsConverter
                    }
                    return jacksonFactory.responseBodyConverter(type, annotations, retrofit)
                }

                override fun requestBodyConverter(
                    type: Type,
                    parameterAnnotations: Array<Annotation>,
                    methodAnnotations: Array<Annotation>,
                    retrofit: Retrofit,
                ): Converter<*, RequestBody>? {
                    val scalarsConverter =
                        scalarsFactory.requestBodyConverter(
                            type,
                            parameterAnnotations,
                            methodAnnotations,
                            retrofit,
                        )
                    if (scalarsConverter != null) {
                        return scalarsConverter
                    }
                    return jacksonFactory.requestBodyConverter(
                        type,
                        parameterAnnotations,
                        methodAnnotations,
                        retrofit,
                    )
                }
            }

        /** The rows of a response with their "value" and "doc" maps merged in (o.responseRowsSerializer). */
        fun toNormalizedRows(list: List<*>): List<Any?> = flattenResponseRows(list)

        // Merges the "value" and "doc" maps of each row into the row itself.
        private fun flattenResponseRows(list: List<*>): List<Any?> =
            list.map { row ->
                if (row is Map<*, *>) {
                    // Later putAll calls win. For {id:1, value:{a:1}, doc:{a:2}} the result has
                    // a=2. The original "value" and "doc" entries stay in the row.
                    row.toMutableMap().apply {
                        (row["value"] as? Map<*, *>)?.let { putAll(it) }
                        (row["doc"] as? Map<*, *>)?.let { putAll(it) }
                    }
                } else {
                    // Non-map rows pass through unchanged.
                    row
                }
            }
    }

    val hasActiveEvent: Boolean
        get() = ::event.isInitialized

    /**
     * With no active event, initials are shown by default.
     */
    val shouldShowInitials: Boolean
        get() = if (::event.isInitialized) event.shouldShowUserInitials else true

    fun buildParams(params: Any): Map<String, Any> =
        mapOf(
            "params" to params,
            "platform" to "android",
            "env" to "native",
            "timezone" to TimeZone.getDefault(),
            "lang" to Locale.getDefault().toLanguageTag(),
            "version" to "2.28.1",
            "invitationToken" to invitationToken.get(),
        )

    fun setInvitationToken(token: String) {
        // The token is set asynchronously, so a buildParams call made right after may still send
        // the previous value, or "" at first.
        scope.launch { withContext(dispatcher) { invitationToken.set(token) } }
    }

    // Fetches the URL, caches the encoded response for the active event and returns it.
    @Suppress("UNCHECKED_CAST")
    suspend fun doFetch(
        method: String,
        url: String,
        params: Map<String, Any>? = null,
        headers: Map<String, String>,
        useCache: Boolean,
    ): String? {
        val finalHeaders = mutableMapOf<String, String>()
        if (!useCache) {
            finalHeaders["Cache-Control"] = "no-cache"
        }
        // Caller headers go in last, so a caller's own Cache-Control replaces the no-cache
        // default.
        finalHeaders.putAll(headers)
        // Null params hash to 0, so parameterless calls to the same url share one cache key
        // whatever the method.
        val paramsHash = params?.hashCode() ?: 0
        val result =
            if (method != "POST") {
                withContext(dispatcher) { api.get(url, finalHeaders) }
            } else {
                withContext(dispatcher) { api.post(url, params, finalHeaders) }
            }
        when (result) {
            is NetworkResult.Success -> {
                val response = result.data as Map<String, Any?>
                // This throws if no event has been set yet. Only successful responses are cached,
                // keyed by url, event and params hash.
                val eidPid = event.appEIDPID
                val responseStr = withContext(dispatcher) { mapper.writeValueAsString(response) }
                insertResponse(
                    DBCachedResponse(
                        url,
                        eidPid,
                        paramsHash,
                        responseStr,
                    ),
                )
                return responseStr
            }
            is NetworkResult.Error -> {
                reportError(result.exception)
                // Errors are reported and rethrown. Any other result returns null and caches
                // nothing.
                throw result.exception
            }
            else -> return null
        }
    }

    suspend fun getRequest(
        url: String,
        headers: Map<String, String> = emptyMap(),
    ): String =
        withContext(dispatcher) {
            val response = api.getRequest(url, headers)
            // The cast throws ClassCastException when the body is not a JSON array.
            mapper.writeValueAsString(flattenResponseRows(response as List<*>))
        }

    suspend fun postRequest(
        url: String,
        params: Any,
        headers: Map<String, String> = emptyMap(),
    ): String =
        withContext(dispatcher) {
            mapper.writeValueAsString(api.postRequest(url, buildParams(params), headers))
        }

    suspend fun simpleRequest(
        url: String,
        headers: Map<String, String> = emptyMap(),
    ): String =
        withContext(dispatcher) {
            val response = api.simpleRequest(url, headers)
            mapper.writeValueAsString(flattenResponseRows(response as List<*>))
        }

    suspend fun rawRequest(
        url: String,
        headers: Map<String, String> = emptyMap(),
    ) =
        withContext(dispatcher) {
            api.rawRequest(url, headers)
        }

    suspend fun paramsRequest(
        url: String,
        params: Map<String, Any?> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
    ): String =
        withContext(dispatcher) {
            val response = api.paramsRequest(url, params, headers)
            mapper.writeValueAsString(flattenResponseRows(response as List<*>))
        }

    suspend fun paramsOnlyRequest(
        url: String,
        params: Map<String, Any?>,
        headers: Map<String, String> = emptyMap(),
    ): String =
        withContext(dispatcher) {
            mapper.writeValueAsString(api.paramsOnlyRequest(url, buildParams(params), headers))
        }

    suspend fun mappedRequest(
        url: String,
        headers: Map<String, String> = emptyMap(),
    ): String =
        withContext(dispatcher) {
            // Reading into a list of maps rejects bodies of any other shape before they are
            // re-serialised.
            val rows = mapper.readValue(
                api.mappedRequest(url, headers),
                object : TypeReference<List<Map<String, Any?>>>() {},
            )
            mapper.writeValueAsString(rows)
        }

    // Keeps the stored accounts invited to the given event and participant, then deletes them.
    suspend fun accountsWithInvitation(
        eid: String,
        pid: String,
    ): List<DBAccount> {
        // first() reads one snapshot of the accounts rather than observing later changes.
        val cached = db.dao().getAccounts().distinctUntilChanged().first()
        // An account matches if the event and participant appear at the top level or inside a
        // nested invitation list.
        return cached
            .filter { account ->
                val token = account.token ?: ""
                val response = withContext(dispatcher) { api.fetchInvitations(token) }
                if (response !is NetworkResult.Success) return@filter false
                (response.data as InvitationResponse).invitations.any { invitation ->
                    (invitation.eid == eid && invitation.pid == pid) ||
                        invitation.invitations?.any { inner ->
                            inner.eid == eid && inner.pid == pid
                        } == true
                }
            }.also { accounts -> accounts.forEach { deleteAccount(it) } }
    }

    suspend fun updateActiveEvent(event: PrireRoEvent) {
        this.event = event
        // Readiness and the crash and analytics user info are set before the database write, so
        // observers can see true before the row is persisted.
        isReady.setValue(true)
        FirebaseCrashlytics.getInstance().setUserId(event.anonymizedPid.orEmpty())
        FirebaseCrashlytics.getInstance().setCustomKey("eid", event.eid.orEmpty())
        FirebaseCrashlytics.getInstance().setCustomKey("pid", event.anonymizedPid.orEmpty())
        FirebaseCrashlytics.getInstance().setCustomKey("container", "contoso")

        Datadog.setUserInfo(
            id = event.anonymizedPid,
            extraInfo =
                mapOf(
                    "eid" to event.eid,
                    "region" to event.region,
                ),
        )

        db.withTransaction {
            val dao = db.dao()
            // This must come before the comparison below, otherwise a stored active row could
            // never equal the incoming event.
            event.activeEvent = true
            val oldEvent = dao.getActiveEvent()
            // activeEvent is set before this check, so an event matching the stored active row
            // leaves the database untouched.
            if (event == oldEvent) return@withTransaction

            // Only one row should stay active, so the previous active event is rewritten as
            // inactive before the new one is stored.
            if (oldEvent != null) {
                oldEvent.activeEvent = false
                dao.insertDBEvent(oldEvent)
            }

            dao.insertDBEvent(event)
        }
        AppModule.eventActivationMonitor().onEventActive(event)
    }

    /** The stored event of the person [pid] in the event [eid], if any. */
    suspend fun findEvent(eid: String, pid: String): PrireRoEvent? =
        db.dao().getEvents().firstOrNull { it.eid == eid && it.pid == pid }

    /** Whether the app is signed in to the event [eid] as [pid]: it is the current event. */
    fun hasSession(eid: String?, pid: String?): Boolean =
        hasCurrentEvent && currentEvent.eid == eid && currentEvent.pid == pid

    suspend fun insertDBEvent(event: PrireRoEvent) {
        db.withTransaction { db.dao().insertDBEvent(event) }
    }

    suspend fun deleteEvent(event: PrireRoEvent) {
        // Event data is cleaned before its row is removed.
        EventCleaner.clean(event)
        db.withTransaction { db.dao().deleteEvent(event) }
    }

    suspend fun insertAccount(account: DBAccount) {
        db.withTransaction { db.dao().insertDBAccount(account) }
    }

    suspend fun deleteAccount(account: DBAccount) {
        db.withTransaction { db.dao().deleteAccount(account) }
    }

    private suspend fun insertResponse(response: DBCachedResponse) {
        db.withTransaction { db.dao().insertDBCachedResponse(response) }
    }

    fun blockedUsers(eid: String?): Flow<List<String>> {
        if (featureFlags.isBlockingUsersEnabled()) {
            return db.dao().getBlockedUsersFlow(eid)
        }
        // With the flag off, the flow emits one empty list and never reads the database.
        return flowOf(emptyList())
    }

    // The members below were first written for their callers in a separate class
    // (common.EventRepository, now an alias of this one) and joined here.

    var currentEvent: PrireRoEvent
        get() = event
        set(value) {
            event = value
        }

    /** The current event, or null while none is set. */
    val eventModel: PrireRoEvent?
        get() = if (hasCurrentEvent) currentEvent else null

    val hasCurrentEvent: Boolean
        get() = hasActiveEvent

    /** The active event is the current one (it throws the same way before one is set). */
    val activeEvent: PrireRoEvent
        get() = event

    val ioDispatcher: CoroutineDispatcher
        get() = dispatcher

    /** The app's database: accounts, installed events and their extras. */
    val database: PrireRoDB
        get() = db

    val connectivity: NetworkInfo
        get() = NetworkInfo

    /** The action waiting to run once an event is open; "" when none. */
    val pendingAction = AtomicReference("")

    /** Removes what the event left on the device besides its row. */
    suspend fun clearEventData(event: PrireRoEvent) {
        EventCleaner.clean(event)
    }

    /** Removes the event's row, so the event is no longer installed. */
    suspend fun clearActiveEvent(event: PrireRoEvent) {
        db.withTransaction { db.dao().deleteEvent(event) }
    }

    suspend fun getAccountsForEvent(eid: String?, pid: String?): List<DBAccount> =
        accountsWithInvitation(eid.orEmpty(), pid.orEmpty())

    /** The invitations of the account holding [token], from the global API; an HTTP refusal as an Error with its code. */
    suspend fun fetchInvitations(token: String): NetworkResult<InvitationResponse> =
        withContext(dispatcher) { api.fetchInvitations(token) }

    /** Blocks the participant [pid] within the event [appEIDPID]. */
    suspend fun insertBlockedUser(appEIDPID: String, pid: String) {
        db.withTransaction { db.dao().insertBlockedUser(DBBlockedUser(appEIDPID, pid)) }
    }

    /** Unblocks the participant [pid] within the event [appEIDPID]. */
    suspend fun unblock(appEIDPID: String?, pid: String) {
        db.withTransaction { db.dao().deleteBlockedUserFor(appEIDPID, pid) }
    }

    fun prepareParams(params: Map<String, Any>): Map<String, Any> = buildParams(params)

    /** Headers given as any object (a map, most often) read as a map of strings; throws when they cannot be. */
    fun toMap(rawHeaders: Any?): Map<String, String> =
        mapper.convertValue(rawHeaders ?: emptyMap<String, String>(), object : TypeReference<Map<String, String>>() {})

    /** POSTs [params] as JSON to [url] with [headers] (blocking); the JSON answer as a map, or an Error with its code. */
    fun request(url: String, params: Map<String, Any>, headers: Map<String, String>): NetworkResult<Map<String, Any>> =
        api.call(url, params, authHeaders() + headers).asMap()

    /**
     * Fetches [url] like [doFetch] (a successful answer is kept in the responses table; [cache] false
     * asks the server for a fresh one) and returns the answer read as JSON, null when there is none.
     */
    suspend fun request(
        method: String,
        url: String,
        params: Map<String, Any>? = null,
        additionalHeaders: Map<String, String> = emptyMap(),
        cache: Boolean = true,
    ): Any? = doFetch(method, url, params, additionalHeaders, cache)
        ?.let { withContext(dispatcher) { mapper.readValue(it, Any::class.java) } }

    /** The same request with headers of any value type (sent as their text); [forceRefresh] asks for a fresh answer. */
    @JvmName("requestWithHeaders")
    suspend fun request(
        method: String,
        url: String,
        params: Map<String, Any>? = null,
        headers: Map<String, Any>,
        forceRefresh: Boolean = false,
    ): Any? = request(method, url, params, headers.mapValues { it.value.toString() }, !forceRefresh)

    /** GETs [url] (blocking); the JSON answer as a map, or an Error with its code. */
    fun fetchSession(url: String): NetworkResult<Map<String, Any>> =
        api.call(url, null, authHeaders()).asMap()

    /** An answer that is not a JSON object is an Error, like an unreadable one. */
    @Suppress("UNCHECKED_CAST")
    private fun NetworkResult<Any?>.asMap(): NetworkResult<Map<String, Any>> =
        when (this) {
            is NetworkResult.Success -> (data as? Map<String, Any>)?.let { NetworkResult.Success(it) }
                ?: NetworkResult.Error(IOException("The answer is not a JSON object"))
            is NetworkResult.Error -> NetworkResult.Error(exception, statusCode)
            NetworkResult.Loading -> NetworkResult.Loading
        }

    /** The current event's session headers; none before an event is set. */
    private fun authHeaders(): Map<String, String> = if (hasActiveEvent) event.getServerAuthHeaders() else emptyMap()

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

    /**
     * Runs an app script: `POST <nodeUrl>/api/v1/eid/<eid>/app-scripts/<path>` with its params;
     * its JSON answer (a map, or a list for the scripts that answer one). Throws when there is no
     * current event, on a network failure and on an HTTP error status.
     */
    suspend fun postAppScriptFlowHandleCall(appScriptInfo: AppScriptInfo): Any {
        val url = "${event.nodeUrl}/api/v1/eid/${event.eid}/app-scripts/${appScriptInfo.path}"
        val params = mapOf(
            "params" to (appScriptInfo.params ?: emptyMap()),
            "platform" to "android",
            "env" to "native",
            "timezone" to TimeZone.getDefault().id,
            "lang" to Locale.getDefault().toLanguageTag(),
        )
        return withContext(dispatcher) { api.postRequest(url, params, event.getServerAuthHeaders()) } ?: emptyMap<String, Any>()
    }

    private val remoteApi by lazy { AppModule.retrofit.create(RemoteApi::class.java) }

    /**
     * Runs an app script whose params carry a file (RemoteApi.uploadFile to the script's URL): the
     * params as the JSON part, the files as the other [parts]; its JSON answer. Throws on an HTTP
     * error status, like postAppScriptFlowHandleCall.
     */
    suspend fun postAppScriptMultipart(path: String?, parts: Pair<MultipartBody.Part, MutableList<MultipartBody.Part>>): Any {
        val url = "${event.nodeUrl}/api/v1/eid/${event.eid}/app-scripts/$path"
        val response = withContext(dispatcher) { remoteApi.uploadFile(url, parts.first, parts.second) }
        if (!response.isSuccessful) throw IOException(response.errorBody()?.string())
        return response.body() ?: emptyMap<String, Any>()
    }

    /**
     * The participants the participant search (the `chats/participants_search` script) finds for [query], as
     * recipients: their "id", and "fname lname" as their name (as the meeting form takes the same answer).
     */
    suspend fun searchRecipients(query: String): List<Recipient> =
        (postAppScriptFlowHandleCall(AppScriptInfo("chats/participants_search", mapOf("searchTerm" to query))) as? List<*>).orEmpty()
            .filterIsInstance<Map<*, *>>().map { Recipient("${it["id"]}", "${it["fname"]} ${it["lname"]}") }

    // The data sources' loads (models.ds.SourceLoader, which took this repository as
    // shared.SourceRepository).

    fun hasEvent(): Boolean = hasActiveEvent

    // A screen's own data-source load (CarouselNavFragment) goes through these steps.

    /** Fetches [url] so the responses table holds its latest answer; a failed fetch keeps the old one. */
    suspend fun refreshCache(url: String, headers: Map<String, String>, cache: Boolean) {
        try {
            doFetch("GET", url, null, headers, cache)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logRequestError(url, e)
        }
    }

    /** GETs [url] and reads the answer as [type], trying a failed request once more; null without an answer. */
    suspend fun <T> loadWithRetry(url: String, headers: Map<String, String>, cache: Boolean, type: TypeReference<T>): T? {
        val body = try {
            doFetch("GET", url, null, headers, cache)
        } catch (e: Exception) {
            doFetch("GET", url, null, headers, cache)
        }
        return body?.let { mapper.readValue(it, type) }
    }

    fun logRequestError(url: String, error: Throwable) {
        common.Logger.error("request to $url failed", error)
    }

    /** POSTs [params] to [url] and reads the answer as [type]; null without an answer. */
    suspend fun <T> loadPost(cache: Boolean, url: String, params: Map<String, Any>, type: TypeReference<T>, headers: Map<String, String>): T? =
        doFetch("POST", url, params, headers, cache)?.let { mapper.readValue(it, type) }

    inline fun <reified T> getDataFlow(endpoint: String, headers: Map<String, String>, cache: Boolean): Flow<T> =
        dataFlow("GET", endpoint, null, headers, cache, jacksonTypeRef<T>())

    inline fun <reified T> postDataFlow(endpoint: String, params: Map<String, Any?>, headers: Map<String, String>, cache: Boolean): Flow<T> =
        dataFlow("POST", endpoint, params, headers, cache, jacksonTypeRef<T>())

    /**
     * Fetches [url] (doFetch keeps a successful answer in the responses table), then answers from
     * that table: with [cache] and a successful fetch it follows the kept answer as it changes;
     * otherwise (no [cache], a failed request, no network) it emits the kept answer once, and
     * nothing when none is kept.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> dataFlow(
        method: String,
        url: String,
        params: Map<String, Any?>?,
        headers: Map<String, String>,
        cache: Boolean,
        type: TypeReference<T>,
    ): Flow<T> = flow {
        // A failed request is swallowed, so the flow still falls back to the kept answer.
        val response = try {
            doFetch(method, url, params as Map<String, Any>?, headers, cache)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // The key doFetch keeps the answer under: url, the params hash and the event.
        val appEidPid = if (hasActiveEvent) event.appEIDPID.orEmpty() else ""
        val paramsHash = params?.hashCode() ?: 0
        if (cache && response != null) {
            emitAll(
                db.dao().getResponseFlow(url, paramsHash, appEidPid)
                    .distinctUntilChanged()
                    .mapNotNull { it?.responseJson }
                    .map { mapper.readValue(it, type) },
            )
        } else {
            val kept = db.dao().getResponse(url, paramsHash, appEidPid) ?: return@flow
            emit(mapper.readValue(kept.responseJson, type))
        }
    }.flowOn(dispatcher)
}
