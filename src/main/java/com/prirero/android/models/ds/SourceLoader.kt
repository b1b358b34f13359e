/*
 * Turns a DataSource into a Flow of typed data. load may first pause for home-screen preloading,
 * then picks a path by source type. Enum sources are converted in place from the source object.
 * JavaScript sources may be answered locally for morsel visibility actions. Otherwise, an endpoint
 * is built from the repository's current event through reflectively resolved builders and fetched
 * with GET or POST through SourceRepository. Paths, headers and params all pass through
 * RenderEngine with this loader's renderValues, and reload runs load on the injected scope while
 * dropping both results and errors.
 */
package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.prirero.android.appscripts.LocalAppScriptsExecutor
import com.prirero.android.appscripts.custom.navigationaction.MorselVisibilityAction
import com.prirero.android.appscripts.custom.navigationaction.NavigationActionType
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.DataSource
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.RenderValues
import java.lang.reflect.Method
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import common.AppLog as AppLogger
import common.ConfigurationManager
import shared.DefaultPreloadManager
import common.AppIdlingResource as EspressoIdlingResource
import shared.PreloadManager
import shared.ReflectionCache
import shared.RenderEngine
import shared.ServiceLocator
import shared.SourceRepository

/**
 * Each collaborator defaults to a ServiceLocator instance or DefaultPreloadManager and can be
 * replaced by passing it in.
 */
class SourceLoader(
    val dataSource: DataSource,
    val docId: String? = null,
    val renderValues: RenderValues = RenderValues(),
    val scope: CoroutineScope = ServiceLocator.appScope,
    val repository: SourceRepository = ServiceLocator.repository,
    val configurationManager: ConfigurationManager = ServiceLocator.configurationManager,
    val localAppScriptExecutor: LocalAppScriptsExecutor = ServiceLocator.localAppScriptExecutor,
    val espressoIdlingResource: EspressoIdlingResource = ServiceLocator.espressoIdlingResource,
    val delayedPreloadManager: PreloadManager = DefaultPreloadManager,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * With JvmOverloads, Java callers get one- and two-argument forms; every other dependency
     * takes its default.
     */
    companion object {
        @JvmStatic
        @JvmOverloads
        fun forDataSource(dataSource: DataSource, docId: String? = null): SourceLoader =
            SourceLoader(dataSource, docId)
    }

    /**
     * Inline and reified, so T's real type reaches jacksonTypeRef, the as? cast and the repository
     * calls.
     */
    suspend inline fun <reified T> load(isHome: Boolean = false, cache: Boolean = true): Flow<T> {
        // This runs before any branching, so when it applies it delays enum sources as well as
        // remote ones.
        if (isHome && delayedPreloadManager.shouldDelay()) {
            delay(configurationManager.preloadDelay())
        }

        // Enum sources return before the event check, so they load even when the repository has no
        // event.
        if (dataSource.sourceType == DataSource.Type.Enum) {
            val typeReference = jacksonTypeRef<T>()
            // The conversion runs lazily at collection, on dispatcher, and emits exactly one
            // value.
            return flow { enumSourceFlow(typeReference).run { emit(this) } }
                .flowOn(dispatcher)
        }

        // Without an event, URL and JavaScript sources yield a flow that completes without
        // emitting.
        if (!repository.hasEvent()) {
            return emptyFlow()
        }

        val event = repository.event
        val endpoint: String
        val method: String
        val params: Map<String, Any?>?

        if (dataSource.sourceType == DataSource.Type.JavaScript) {
            val scriptPath = getRenderedString(dataSource.jsPath)
            val renderedParams = getRenderedParams()
            val appScriptInfo = AppScriptInfo(scriptPath, renderedParams as Map<String, Any>)
            // Local handling is considered only when the executor's repository has a current event
            // and local execution is enabled; otherwise the type is null and the request goes
            // remote.
            val navigationActionType =
                if (localAppScriptExecutor.repository.hasCurrentEvent &&
                    localAppScriptExecutor.configurationManager.isLocalExecutionEnabled()
                ) {
                    NavigationActionType.from(appScriptInfo.path)
                } else null
            // Only MorselVisibility is handled here. A thrown exception is logged and becomes
            // null, and a result that is not a T also becomes null through as?, so both fall
            // through to the network path.
            val sourceLoadResult = when (navigationActionType) {
                NavigationActionType.MorselVisibility -> runCatching {
                    MorselVisibilityAction().handleSourceLoad(
                        localAppScriptExecutor.repository.currentEvent,
                        appScriptInfo,
                        localAppScriptExecutor.trHelper,
                        localAppScriptExecutor.configurationManager
                    )
                }.onFailure { AppLogger.log("Exception in executeSourceLoadLocally: $it") }
                    .getOrNull() as? T
                else -> null
            }
            // A non-null local result is emitted once and skips the network request entirely.
            if (sourceLoadResult != null) return flowOf(sourceLoadResult)
        }

        // Headers are rendered once and shared by both remote branches.
        val renderedHeaders = getRenderedHeaders()

        when (dataSource.sourceType) {
            DataSource.Type.JavaScript -> {
                val nodeUrl = event.nodeUrl
                val eid = event.eid
                val scriptPath = getRenderedString(dataSource.jsPath)
                // The app script URL builder is resolved reflectively and cached by key
                endpoint = try {
                    val appScriptUrlBuilder = ReflectionCache.methodCache.get(-798186469)
                        ?: (ReflectionCache.loadClass(32, 17088.toChar(), 1531) as Class<*>)
                            .getMethod(
                                "BuiltInFictitiousFunctionClassFactory",
                                String::class.java, String::class.java, String::class.java
                            )
                            .also { ReflectionCache.methodCache.put(-798186469, it) }
                    (appScriptUrlBuilder as Method).invoke(null, nodeUrl, eid, scriptPath) as String
                } catch (e: Throwable) {
                    // Method.invoke wraps errors from the invoked method in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // exception to the flow's caller.
                    throw e.cause ?: e
                }
                params = getRenderedParams()
                // JavaScript sources always use POST, with the rendered params as the body.
                method = "POST"
            }
            DataSource.Type.URL -> {
                // A null method becomes an empty string, which later reaches the unknown-method
                // error.
                method = dataSource.method?.uppercase(Locale.getDefault()) ?: ""
                val nodeUrl = event.nodeUrl
                val eid = event.eid
                // The node URL builder is resolved reflectively and cached by key
                val nodeUrlPrefix = try {
                    val nodeUrlBuilder = ReflectionCache.methodCache.get(1622425504)
                        ?: (ReflectionCache.loadClass(32, 17088.toChar(), 1531) as Class<*>)
                            .getMethod("effectTypeIsVoIP", String::class.java, String::class.java)
                            .also { ReflectionCache.methodCache.put(1622425504, it) }
                    (nodeUrlBuilder as Method).invoke(null, nodeUrl, eid) as String
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The rendered sourceUrl is appended directly, with no separator added, so a
                // prefix ending in "/" plus "items" gives ".../items".
                endpoint = nodeUrlPrefix + getRenderedString(dataSource.sourceUrl)
                // URL sources send no params; the POST branch would substitute an empty map.
                params = null
            }
            else -> throw IllegalStateException(
                "Unknown ds type for: $docId - ${dataSource.sourceType}"
            )
        }

        // Any method besides GET or POST throws, for example "PUT" or the empty string from a null
        // method.
        val dataFlow: Flow<T> = when (method) {
            "GET" -> repository.getDataFlow<T>(endpoint, renderedHeaders, cache)
            "POST" -> repository.postDataFlow<T>(endpoint, params ?: emptyMap(), renderedHeaders, cache)
            else -> throw IllegalStateException("Unknown method type for: $docId")
        }

        return dataFlow
    }

    /** An enum source's data, given in place in the data source, read as the asked type. */
    fun <T> enumSourceFlow(typeReference: TypeReference<T>): T =
        ObjectMapperFactory.getObjectMapper().convertValue(dataSource.source, typeReference)

    fun getRenderedString(value: String?): String =
        RenderEngine.render(value, renderValues)

    /**
     * Both keys and values are rendered. If two keys render to the same string, the later one in
     * iteration order wins. Null sourceHeaders gives an empty map.
     */
    fun getRenderedHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        for ((key, value) in dataSource.sourceHeaders ?: emptyMap()) {
            headers[RenderEngine.render(key, renderValues)] = RenderEngine.render(value, renderValues)
        }
        return headers
    }

    /**
     * Null params render as an empty map.
     */
    fun getRenderedParams(): Map<String, Any?> =
        RenderEngine.renderMap(dataSource.params ?: emptyMap(), renderValues)

    /**
     * Uses load<Any> with isHome false, so there is never a preload delay. Collecting drives the
     * request, and the empty catch discards any failure. The call returns at once while the work
     * runs on scope.
     */
    fun reload(cache: Boolean = true) {
        scope.launch {
            load<Any>(cache = cache)
                .catch { }
                .collect()
        }
    }
}
