/*
 * Loads the data behind a MorselDocView's source loader and hands the first list it yields to
 * onSourceLoaded. It picks one of several flows. An Enum data source is converted inline. A
 * JavaScript source may be answered locally by a MorselVisibilityAction. Otherwise a request is
 * built, for RemoteHttp with the method named by the data source and for JavaScript always as a
 * POST. GET requests refresh the repository cache and then read responses from its database, while
 * POST requests load once. Only the first emission of the chosen flow is used, so collection stops
 * after one value.
 */
package o

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.appscripts.custom.navigationaction.MorselVisibilityAction
import com.prirero.android.appscripts.custom.navigationaction.NavigationAction
import com.prirero.android.appscripts.custom.navigationaction.NavigationActionType
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.DataSource
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.MeetingNavDoc
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import java.lang.reflect.Method
import java.util.Locale

/**
 * Suspends until the chosen flow emits once or completes, and returns without calling
 * onSourceLoaded when there is no source loader, the flow is empty, or the first value is null.
 */
internal suspend fun MorselDocView.loadSource(queryId: String) {
    // Throws if doc is null or is not a MeetingNavDoc, because no other document type is handled.
    val baseDoc = doc!! as MeetingNavDoc
    val sourceLoader: SourceLoader = baseDoc.participants.sourceLoader ?: return
    // Passed to refreshCache, loadWithRetry and loadPost, and selects between the database-backed
    // and one-shot GET branches below.
    val isFirstLoad = true

    // Enum sources carry their values inline, so the source is converted to a List<Any> on the
    // loader's dispatcher and no request is made.
    val sourceFlow: Flow<Any?>? = if (sourceLoader.dataSource.sourceType == DataSource.Type.Enum) {
        val reference = object : TypeReference<List<Any>>() {}
        flow {
            emit(SourceRepository.objectMapper().convertValue(sourceLoader.dataSource.source, reference))
        }.flowOn(sourceLoader.dispatcher)
    } else if (runCatching { sourceLoader.repository.event }.isSuccess) {
        val event = sourceLoader.repository.event

        // JavaScript sources may be handled locally without a request
        val result: List<*>? =
            if (sourceLoader.dataSource.sourceType == DataSource.Type.JavaScript) {
                val executor = sourceLoader.localAppScriptExecutor
                // Bundles the rendered script path with the rendered params, which are cast
                // unchecked to Map<String, Any>.
                val info = AppScriptInfo(
                    sourceLoader.getRenderedString(sourceLoader.dataSource.jsPath),
                    sourceLoader.getRenderedParams() as Map<String, Any>
                )
                // Local handling needs a readable executor event, enabled local execution, and a
                // rendered jsPath that maps to MorselVisibility; any other type yields null and
                // falls through to a remote request.
                val actionType =
                    if (runCatching { executor.repository.event }.isSuccess &&
                        executor.configurationManager.isLocalExecutionEnabled()
                    ) NavigationActionType.from(info.path) else null
                when (actionType) {
                    // A failure in the local action is logged and treated as null, and a non-list
                    // result is also null, so both cases fall back to the remote request.
                    NavigationActionType.MorselVisibility -> runCatching {
                        val action: NavigationAction = MorselVisibilityAction()
                        action.handleSourceLoad(
                            executor.repository.event,
                            info,
                            executor.trHelper,
                            executor.configurationManager
                        )
                    }.onFailure { e ->
                        logError("Exception in executeSourceLoadLocally: $e")
                    }.getOrNull() as? List<*>
                    else -> null
                }
            }
            else null

        // A non-null local result is emitted as a single-element flow, and otherwise a request is
        // assembled from the event.
        when {
            result != null -> {
                flowOf(result)
            }
            else -> {
                val nodeUrl = event.nodeUrl
                val eid = event.eid
                val renderedHeaders = sourceLoader.getRenderedHeaders()
                // Destructures into the HTTP method, the full URL and optional params, and params
                // stay null for RemoteHttp.
                val (method, path, params) = when (sourceLoader.dataSource.sourceType) {
                    DataSource.Type.RemoteHttp -> {
                        // A missing method becomes an empty string, which matches neither GET nor
                        // POST and throws below.
                        val requestMethod = (sourceLoader.dataSource.method ?: "").uppercase(Locale.getDefault())
                        val baseUrl = try {
                            // The helper method is resolved by reflection once and cached in
                            // ObjectReader.MetadataSource under this integer key, and later calls
                            // reuse the cached Method with nodeUrl and eid.
                            var cached = ObjectReader.MetadataSource[1622425504]
                            if (cached == null) {
                                cached = (ObjectReader.findIgnoreUnknownProperties(
                                    TextUtils.indexOf("", '0', 0) + 33,
                                    (17088 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                    TextUtils.getTrimmedLength("") + 1531
                                ) as Class<*>).getMethod("effectTypeIsVoIP", String::class.java, String::class.java)
                                ObjectReader.MetadataSource[1622425504] = cached
                            }
                            (cached as Method).invoke(null, nodeUrl, eid) as String?
                        } catch (e: Throwable) {
                            // Reflective invocation wraps the target's exceptions, so the cause is
                            // rethrown when present to surface the underlying error.
                            throw e.cause ?: e
                        }
                        // The full request URL is the helper's base URL followed by the rendered
                        // sourceUrl, and no body params are sent.
                        Triple(
                            requestMethod,
                            baseUrl + sourceLoader.getRenderedString(sourceLoader.dataSource.sourceUrl),
                            null
                        )
                    }
                    DataSource.Type.JavaScript -> {
                        val renderedPath = sourceLoader.getRenderedString(sourceLoader.dataSource.jsPath)
                        // Follows the same reflective lookup and caching as above under a separate
                        // key, but this helper also takes the rendered jsPath and its result is
                        // cast to a non-null String.
                        val scriptUrl = try {
                            var cached = ObjectReader.MetadataSource[-798186469]
                            if (cached == null) {
                                cached = (ObjectReader.findIgnoreUnknownProperties(
                                    33 - AudioTrack.getMaxVolume().compareTo(0.0f),
                                    (((Process.getThreadPriority(0) + 20) shr 6) + 17088).toChar(),
                                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1530
                                ) as Class<*>).getMethod(
                                    "BuiltInFictitiousFunctionClassFactory",
                                    String::class.java,
                                    String::class.java,
                                    String::class.java
                                )
                                ObjectReader.MetadataSource[-798186469] = cached
                            }
                            (cached as Method).invoke(null, nodeUrl, eid, renderedPath) as String
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // JavaScript sources are always sent as POST, with the rendered params as
                        // the body.
                        Triple(
                            "POST",
                            scriptUrl,
                            sourceLoader.getRenderedParams()
                        )
                    }
                    else -> throw IllegalStateException("Unknown ds type for: ${sourceLoader.docId} - ${sourceLoader.dataSource.sourceType}")
                }

                // Matching is exact after uppercasing, so a data source method of "get" is handled
                // as GET.
                when (method) {
                    "GET" -> {
                        val repository = sourceLoader.repository
                        // refreshCache runs in onStart before the database flow is collected, and
                        // then the stored response for this path and appEIDPID is read and
                        // converted.
                        if (isFirstLoad) {
                            // Stays an empty string when the event cannot be read or has no
                            // appEIDPID.
                            var appEidPid = ""
                            if (runCatching { repository.event }.isSuccess) {
                                appEidPid = repository.event.appEIDPID.orEmpty()
                            }
                            val reference = object : TypeReference<List<Any>>() {}
                            // distinctUntilChanged drops consecutive identical rows, so an
                            // unchanged cache entry is not emitted twice.
                            val responses = repository.database.dao()
                                .getResponseFlow(path, 0, appEidPid)
                                .distinctUntilChanged()
                            // The database flow and the conversion to List<Any> run on the
                            // repository dispatcher, because they sit upstream of flowOn.
                            SourceRepository.ResponseFlow(responses)
                                .map { SourceRepository.objectMapper().convertValue(it, reference) }
                                .flowOn(repository.dispatcher)
                                .onStart { repository.refreshCache(path, renderedHeaders, isFirstLoad) }
                        } else {
                            val reference = object : TypeReference<List<Any>>() {}
                            // Errors from the retrying load are logged and the flow completes
                            // without emitting, so onSourceLoaded is not called.
                            flow { emit(repository.loadWithRetry(path, renderedHeaders, isFirstLoad, reference)) }
                                .catch { e -> repository.logRequestError(path, e) }
                                .flowOn(repository.dispatcher)
                        }
                    }
                    "POST" -> {
                        val repository = sourceLoader.repository
                        // Missing params become an empty map before prepareParams builds the
                        // request body.
                        val body = repository.prepareParams((params ?: emptyMap()) as Map<String, Any>)
                        val reference = object : TypeReference<List<Any>>() {}
                        // No flowOn is applied here, so loadPost runs in the collector's context.
                        flow { emit(repository.loadPost(isFirstLoad, path, body, reference, renderedHeaders)) }
                    }
                    else -> throw IllegalStateException("Unknown method type for: ${sourceLoader.docId}")
                }
            }
        }
    } else {
        // Without a readable event, the flow completes empty and nothing is delivered.
        emptyFlow()
    }

    // Only the first emission is taken, a non-list value throws on the cast, and null data skips
    // the callback.
    if (sourceFlow == null) return
    (sourceFlow.firstOrNull() as List<*>?)?.let { data ->
        onSourceLoaded(queryId, data)
    }
}
