package o

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.domain.db.PrireRoDB
import common.EventRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.Injection as AppDefaults

/**
 * What the video call reads from the node: the current event and the call's node requests, sent
 * with the event's auth headers and answered as a NetworkResult of the decoded JSON.
 */
class SourceDescription(
    private val repository: EventRepository = AppDefaults.provideEventRepository(),
    private val client: OkHttpClient = AppDefaults.okHttpClient,
) {
    /** Throws UninitializedPropertyAccessException while no event is loaded. */
    val event: PrireRoEvent
        get() = repository.currentEvent

    /** The app's database, where the node's answers are kept. */
    val database: PrireRoDB
        get() = repository.database

    /** The dispatcher the kept answers are read and decoded on. */
    val dispatcher: CoroutineDispatcher
        get() = repository.dispatcher

    /** The context the flusher functions read and write the database in (o.flusher6_Query/Insert). */
    val context: kotlin.coroutines.CoroutineContext
        get() = dispatcher

    /** The rows [sql] selects, its "?" bound to [args]' values in order, each row as column to text. */
    fun query(sql: String, args: Map<String, String>): List<Map<String, String?>> =
        database.openHelper.readableDatabase.query(sql, args.values.toTypedArray()).use { cursor ->
            val rows = ArrayList<Map<String, String?>>()
            while (cursor.moveToNext()) {
                rows += (0 until cursor.columnCount).associate { cursor.getColumnName(it) to cursor.getString(it) }
            }
            rows
        }

    /** Runs the insert [sql] with its "?" bound to [values]' values in order. */
    fun insert(sql: String, values: Map<String, String>) {
        database.openHelper.writableDatabase.execSQL(sql, values.values.toTypedArray())
    }

    suspend fun post(url: String, params: Map<String, Any> = emptyMap()): NetworkResult<Map<String, Any>> =
        call(Request.Builder().url(url).post(mapper.writeValueAsString(params).toRequestBody(JSON)))

    /** The app's database under the name the flusher functions use (o.flusher6_Agenda). */
    val db: PrireRoDB
        get() = database

    /** The stored event of the person [pid] in the event [eid], if any. */
    suspend fun findEvent(eid: String, pid: String): PrireRoEvent? = repository.findEvent(eid, pid)

    /** The offline agenda at the node URL [url] (GET with the event's auth); null when it cannot be had. */
    suspend fun loadAgenda(url: String): Map<String, Any>? =
        (call(Request.Builder().url(url).get()) as? NetworkResult.Success)?.data

    suspend fun fetchCallStatus(url: String): NetworkResult<Map<String, Any>> =
        call(Request.Builder().url(url).get())

    private suspend fun call(builder: Request.Builder): NetworkResult<Map<String, Any>> = withContext(Dispatchers.IO) {
        try {
            event.getServerAuthHeaders().forEach { (name, value) -> builder.header(name, value) }
            client.newCall(builder.build()).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (response.isSuccessful) {
                    NetworkResult.Success(if (text.isBlank()) emptyMap() else mapper.readValue<Map<String, Any>>(text))
                } else {
                    NetworkResult.Error(IllegalStateException("HTTP ${response.code} $text"), response.code)
                }
            }
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    private companion object {
        val mapper = jacksonObjectMapper()
        val JSON = "application/json".toMediaType()
    }
}
