/*
 * Runs app scripts, given by path and parameters, and turns their responses into typed Kotlin
 * values with Jackson. A script runs through the local executor when that yields a result, and
 * otherwise is posted to the event repository. The fire-and-forget executeAppScript overloads
 * launch on the shared scope and collect executeAppScriptFlow, which handles the callbacks,
 * idling-resource counting, empty-result filtering and type conversion. Posts that carry media are
 * packed by the multipart builders: one JSON part for the params plus file parts. handleEvents
 * dispatches the "events" of a response, and the on-load and on-show entry points build a URL from
 * the repository's current event and run it as a script.
 */
package com.prirero.android.appscripts

import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.prirero.android.models.AppScriptInfo
import common.AppContextHolder
import common.AppIdlingResource
import app.Injection as AppModule
import common.ClassResolver
import common.EventDispatcher
import common.EventRepository
import common.FilePathResolver
import common.LogM
import java.io.File
import java.lang.reflect.Method
import java.net.URLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every dependency defaults to an app-module provider except localAppScriptsExecutor, which
 * callers must always pass.
 */
class AppScriptsExecutor(
    val repository: EventRepository = AppModule.provideEventRepository(),
    val espressoIdlingResource: AppIdlingResource = AppModule.provideIdlingResource(),
    val scope: CoroutineScope = AppModule.appScope,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    val localAppScriptsExecutor: LocalAppScriptsExecutor
) {
    /**
     * The result value is discarded, so callers learn the outcome only through the callbacks; the
     * path first goes through fixOpenDocumentPath.
     */
    @JvmOverloads
    fun executeAppScript(
        jsSourceName: String,
        params: Map<String, Any> = mapOf(),
        successCallback: (() -> Unit)? = null,
        errorCallback: ((error: Throwable) -> Unit)? = null
    ) {
        // launch returns at once; the collect() inside drives the flow to completion on scope.
        scope.launch {
            executeAppScriptFlow<Any>(
                AppScriptInfo(fixOpenDocumentPath(jsSourceName), params),
                successCallback,
                errorCallback
            ).collect()
        }
    }

    @JvmOverloads
    fun executeAppScript(
        appScriptInfo: AppScriptInfo,
        successCallback: (() -> Unit)? = null,
        errorCallback: ((error: Throwable) -> Unit)? = null
    ) {
        // Unlike the path overload, the given AppScriptInfo is used as is, with no path rewriting.
        scope.launch {
            executeAppScriptFlow<Any>(appScriptInfo, successCallback, errorCallback).collect()
        }
    }

    /**
     * Inline and reified so that jacksonTypeRef captures T with its generic arguments.
     */
    inline fun <reified T> executeAppScriptFlow(
        appScriptInfo: AppScriptInfo,
        noinline successCallback: (() -> Unit)? = null,
        noinline errorCallback: ((error: Throwable) -> Unit)? = null
    ): Flow<T> {
        val typeRef = jacksonTypeRef<T>()
        // A non-null local result short-circuits the network: it is emitted through flowOf and the
        // repository is never called.
        val localAppScriptFlow = localAppScriptsExecutor.executeAppScriptFlowLocally(appScriptInfo)
        // The count rises when the flow is built, not when it is collected; the onCompletion step
        // below lowers it again.
        espressoIdlingResource.increment()
        return (localAppScriptFlow?.let { flowOf(it) } ?: flow<Any> {
            // A post with a photo or video (the attachment's "_media_meta") goes as a multipart upload.
            emit(if (appScriptInfo.params?.get("_media_meta") is Map<*, *>) repository.postAppScriptMultipart(appScriptInfo.path, postFeedImageOrVideoMultipart(appScriptInfo.params!!))
                else repository.postAppScriptFlowHandleCall(appScriptInfo))
        })
            .catch { throwable ->
                errorCallback?.invoke(throwable)
            }
            .onEach {
                successCallback?.invoke()
                // The catch sits upstream of this step, so an Error thrown here goes to the
                // collector rather than to errorCallback.
                if (it is Error) {
                    throw it
                }
            }.mapNotNull {
                // An empty map is dropped, so a {} response emits nothing and firstOrNull yields
                // null; values that are not maps always pass.
                it.takeIf { response -> response !is Map<*, *> || response.isNotEmpty() }
            }
            .map {
                // Each value is converted to T with a new mapper; for T = Any, a map response
                // stays a map.
                jacksonObjectMapper().convertValue(it, typeRef)
            }
            .onCompletion {
                // Pairs with the increment above and runs once when the flow ends, fails or is cancelled.
                espressoIdlingResource.decrement()
            }
            .flowOn(dispatcher)
    }

    /** The script's first result read as [type]; null when it answers nothing or fails. */
    suspend fun <T> executeForResult(appScriptInfo: AppScriptInfo, type: Class<T>): T? =
        executeAppScriptFlow<Any>(appScriptInfo).firstOrNull()?.let { jacksonObjectMapper().convertValue(it, type) }

    /**
     * When "_media_meta" has a "data" path whose content type starts with "video", its "thumbnail"
     * entry moves into params as "_thumbnail_meta" and is sent as an image/jpeg "thumbnail" part
     * beside the "media" part. Any other type sends only "media".
     */
    suspend fun postFeedImageOrVideoMultipart(appScriptParams: Map<String, Any>):
        Pair<MultipartBody.Part, MutableList<MultipartBody.Part>> {
        // This is a shallow copy, so the nested "_media_meta" map is the same object in params and
        // in the caller's map.
        val params = appScriptParams.toMutableMap()
        val mediaMeta = appScriptParams["_media_meta"] as MutableMap<String, Any>
        val list = mutableListOf<MultipartBody.Part>()
        if (mediaMeta.containsKey("data")) {
            val videoUri = mediaMeta["data"] as String
            val videoFile = File(videoUri)
            // The content type is guessed from the file name alone; an extension the map does not
            // know gives null.
            val contentType = URLConnection.getFileNameMap().getContentTypeFor(videoUri)
            if (contentType != null && contentType.startsWith("video")) {
                params["_thumbnail_meta"] = mediaMeta["thumbnail"] as Map<String, Any>

                // Because params shares this map, the removal keeps the thumbnail out of the
                // serialized "_media_meta", leaving it only under "_thumbnail_meta".
                mediaMeta.remove("thumbnail")

                val requestBody = videoFile.asRequestBody(contentType.toMediaType())

                list.add(
                    MultipartBody.Part.createFormData("media", videoFile.name, requestBody)
                )

                val thumbnailUri = (params["_thumbnail_meta"] as Map<String, Any>)["data"] as String
                val imageFile = File(thumbnailUri)
                val requestBodyImage = imageFile.asRequestBody("image/jpeg".toMediaType())

                list.add(
                    MultipartBody.Part.createFormData("thumbnail", imageFile.name, requestBodyImage)
                )
            } else {
                // A null content type yields a body with no media type.
                val requestBody = videoFile.asRequestBody(contentType?.toMediaType())

                list.add(
                    MultipartBody.Part.createFormData("media", videoFile.name, requestBody)
                )
            }
        }
        // The params are serialized after the media edits, so the JSON reflects them.
        val params1 = convertParamsToPart(params)

        return params1 to list
    }

    /**
     * Builds one part per new image in note.rich_text_body (entries of type "image"). The note and
     * its rich_text_body must be present, or the !! below throws.
     */
    suspend fun postNoteImagesMultipart(
        appScriptParams: Map<String, Any>
    ): Pair<MultipartBody.Part, MutableList<MultipartBody.Part>> {
        val params = appScriptParams.toMutableMap()
        // These entry maps are shared with params through the shallow copy, so edits made to them
        // below appear in the serialized JSON.
        val richTextBody = (appScriptParams["note"] as MutableMap<String, Any?>?)?.get("rich_text_body")
            as List<MutableMap<String, Any?>>?

        val imagesFileList = richTextBody?.let { allImages ->
            allImages.filter {
                it["type"] == "image"
            }
        }!!

        val list = mutableListOf<MultipartBody.Part>()
        imagesFileList.forEach { note ->
            val image = note["image_data"] as Map<String, Any?>?

            if (image != null) {
                // The key ties the JSON entry to its file part; for example, timestamp 1700 gives
                // "media-1700", and equal timestamps give equal part names.
                val mediaKey = "media-${note["timestamp"]}"
                note["media_key"] = mediaKey

                note["content_type"] = image["content_type"] as String
                // image_data.data is a URI string, resolved to a file path through the application
                // context.
                val imagePath = FilePathResolver.resolveFilePath(
                    AppContextHolder.contextProvider.get() as Context,
                    Uri.parse(image["data"] as String?)
                )

                val imageFile = File(imagePath)
                val requestBody = imageFile.asRequestBody((image["content_type"] as String?)?.toMediaType())
                // Removing image_data leaves only media_key and content_type in the JSON for this
                // image.
                note.remove("image_data")

                list.add(
                    MultipartBody.Part.createFormData(mediaKey, imageFile.name, requestBody)
                )
            } else {
                // An image without image_data is taken as already uploaded; its id is the first
                // non-empty URL segment, e.g. "/abc/def" gives "abc".
                val url = note["url"] as String
                val id = url.split("/").filter { it.isNotEmpty() }
                note["id"] = id[0]
            }
        }

        val params1 = convertParamsToPart(params)

        return params1 to list
    }

    /**
     * Serialization runs on dispatcher, and the part is created with no name or headers.
     */
    suspend fun convertParamsToPart(appScriptParams: Map<String, Any>): MultipartBody.Part {
        return withContext(dispatcher) {
            MultipartBody.Part.create(
                jacksonObjectMapper().writeValueAsString(appScriptParams)
                    .toRequestBody("application/json".toMediaType())
            )
        }
    }

    fun handleEvents(responseJSON: Map<String, Any?>) {
        try {
            // Without an "events" key nothing happens; a malformed list throws a cast error that
            // the catch below logs.
            responseJSON["events"]?.let { events ->
                val steps = (events as List<HashMap<String, Any>>)
                    .filter { event ->
                        val eventMethod = event["method"] as? String ?: ""
                        // "steps" events are merged only when more than one has the method and,
                        // after the events with empty params are dropped, more than one remains;
                        // for example, three events with one empty params merge into a two-item
                        // list.
                        eventMethod == "steps"
                    }.let { stepsList -> if (stepsList.size > 1) stepsList else null }
                    ?.map { event -> event["params"] as? Map<String, Any> ?: mapOf() }
                    ?.filter { it.isNotEmpty() }
                    ?.let { stepsList -> if (stepsList.size > 1) stepsList else null }
                // The merged event has the shape {"method":"steps","params":{"list":[...]}}.
                if (!steps.isNullOrEmpty()) {
                    LogM.d(steps.toString())
                    EventDispatcher.dispatch(mapOf("method" to "steps", "params" to mapOf("list" to steps)))
                }
                // Every event, including each "steps" event, then goes through the when below in
                // order.
                events.forEach { event ->
                    val method = (event["method"] as? String) ?: ""
                    when (method) {
                        "openDocument" -> {
                            val params = event["params"] as? Map<String, Any> ?: mapOf()
                            // This goes through the path overload, so "openDocument" becomes
                            // "actions/open-document".
                            executeAppScript(method, params)
                        }

                        // Single steps are only dispatched when they were not sent as one combined list
                        "steps" -> if (steps.isNullOrEmpty()) EventDispatcher.dispatch(event)
                        else -> EventDispatcher.dispatch(event)
                    }
                }
            }
        } catch (e: Exception) {
            // The first exception ends processing, and any remaining events are skipped.
            LogM.e(e, "AppscriptsExecutor - handleDataEvents")
        }
    }

    /**
     * Nothing happens without a current event; otherwise the script URL is built from the event's
     * nodeUrl and eid.
     */
    fun executeOnLoadAppScripts() {
        if (repository.hasCurrentEvent) {
            val event = repository.currentEvent
            val nodeUrl = event.nodeUrl
            val eid = event.eid
            // The URL builder is looked up reflectively and its method cached
            val url = try {
                // The method is looked up once per key and kept in ClassResolver.cache, so later
                // calls reuse it without resolving the class again.
                var method = ClassResolver.cache[1497790151]
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    method = (ClassResolver.resolveClass(
                        32 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 17088).toChar(),
                        1532 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                    ) as Class<*>).getMethod("OverwritingInputMerger", String::class.java, String::class.java)
                    ClassResolver.cache[1497790151] = method
                }
                (method as Method).invoke(null, nodeUrl, eid) as String
            } catch (e: Throwable) {
                // A failure inside invoke arrives wrapped, so its cause is rethrown to surface the
                // real exception; nothing catches it here, so it reaches the caller.
                throw e.cause ?: e
            }
            executeAppEventAppScripts(url)
        }
    }

    /**
     * Same flow as executeOnLoadAppScripts, but with its own cache key and resolved method.
     */
    fun executeOnShowAppScripts() {
        if (repository.hasCurrentEvent) {
            val event = repository.currentEvent
            val nodeUrl = event.nodeUrl
            val eid = event.eid
            // The URL builder is looked up reflectively and its method cached
            val url = try {
                var method = ClassResolver.cache[-2137987902]
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    method = (ClassResolver.resolveClass(
                        32 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        (17088 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        MotionEvent.axisFromString("") + 1532
                    ) as Class<*>).getMethod("toViewConnectivity", String::class.java, String::class.java)
                    ClassResolver.cache[-2137987902] = method
                }
                (method as Method).invoke(null, nodeUrl, eid) as String
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            executeAppEventAppScripts(url)
        }
    }

    /**
     * The coroutine started here launches another one through executeAppScript, and the path
     * rewriting still applies.
     */
    private fun executeAppEventAppScripts(url: String) {
        scope.launch {
            executeAppScript(url)
        }
    }

    fun fixOpenDocumentPath(path: String): String {
        // Only the exact string "openDocument" is mapped; every other path passes through
        // unchanged.
        return if (path == "openDocument") "actions/open-document" else path
    }
}
