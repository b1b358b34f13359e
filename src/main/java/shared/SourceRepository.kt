package shared

import app.Injection
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDB
import com.prirero.android.domain.db.dto.DBCachedResponse
import com.prirero.android.utils.ObjectMapperFactory
import common.EventRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The requests of the data sources (see com.prirero.android.models.ds.SourceLoader), sent with the
 * open event's auth headers. With [cache] a successful answer is kept in the responses table (by
 * endpoint, params and the event's appEIDPID); a failed request answers with the kept one, if any.
 */
class SourceRepository(
    private val events: EventRepository = Injection.provideEventRepository(),
    private val db: PrireRoDB = Injection.prireRoDB,
    private val client: OkHttpClient = Injection.okHttpClient,
    val mapper: ObjectMapper = ObjectMapperFactory.getObjectMapper(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun hasEvent(): Boolean = events.hasCurrentEvent

    fun event(): PrireRoEvent = events.currentEvent

    inline fun <reified T> getDataFlow(endpoint: String, headers: Map<String, String>, cache: Boolean): Flow<T> =
        dataFlow("GET", endpoint, emptyMap(), headers, cache, jacksonTypeRef<T>())

    inline fun <reified T> postDataFlow(endpoint: String, params: Map<String, Any?>, headers: Map<String, String>, cache: Boolean): Flow<T> =
        dataFlow("POST", endpoint, params, headers, cache, jacksonTypeRef<T>())

    fun <T> dataFlow(
        method: String,
        endpoint: String,
        params: Map<String, Any?>,
        headers: Map<String, String>,
        cache: Boolean,
        type: TypeReference<T>,
    ): Flow<T> = flow {
        val appEidPid = if (hasEvent()) event().appEIDPID else ""
        val json = try {
            request(method, endpoint, params, headers)
        } catch (e: Exception) {
            null
        }
        if (json != null) {
            if (cache) db.dao().insertDBCachedResponse(DBCachedResponse(endpoint, appEidPid, params.hashCode(), json))
            emit(mapper.readValue(json, type))
        } else {
            val kept = db.dao().getResponse(endpoint, params.hashCode(), appEidPid)?.responseJson
            if (kept != null) emit(mapper.readValue(kept, type))
        }
    }.flowOn(dispatcher)

    /** The answer's body, or null when the server answers with an error. */
    private fun request(method: String, endpoint: String, params: Map<String, Any?>, headers: Map<String, String>): String? {
        val builder = Request.Builder().url(endpoint)
        if (hasEvent()) event().getServerAuthHeaders().forEach { (name, value) -> builder.header(name, value) }
        headers.forEach { (name, value) -> builder.header(name, value) }
        if (method == "POST") {
            builder.post(mapper.writeValueAsString(params).toRequestBody("application/json".toMediaType()))
        }
        client.newCall(builder.build()).execute().use { response ->
            return if (response.isSuccessful) response.body?.string() else null
        }
    }
}
