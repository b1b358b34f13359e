/*
 * Shows a carousel of slides whose data comes either from a list already held by the fragment or
 * from the doc's source loader. onCreateView builds the carousel holder. When no list is held yet,
 * it shows loading and starts a coroutine that picks a flow by source type: an enum source, a
 * local answer for some navigation actions, a cached or retried GET, or a POST. Every emitted list
 * passes through onEachSlides, and each non-null list reaches displaySlides, which stores it in
 * mData and refills the pager adapter. The selected page lives in mPagerPosition, which is saved
 * under "pager_position" and restored in onCreate, before the view is built.
 */
package com.prirero.android.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.R
import com.prirero.android.appscripts.custom.navigationaction.MorselVisibilityAction
import com.prirero.android.appscripts.custom.navigationaction.NavigationAction
import com.prirero.android.appscripts.custom.navigationaction.NavigationActionType
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.DataSource
import com.prirero.android.models.navdoc.NavDoc
import o.CarouselHolder as CarouselNavView
import common.ClassResolver
import common.Logger
import java.lang.reflect.Method
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class CarouselNavFragment : NavFragment<NavDoc, CarouselNavView>() {

    /**
     * Last slide list shown. Null means no data yet, so onCreateView loads it; once set, a rebuilt
     * view shows it again without loading.
     */
    protected var mData: List<Map<String, Any>>? = null
    /**
     * Page selected whenever slides are displayed. It is changed by setPosition and carried across
     * instance-state saves.
     */
    protected var mPagerPosition: Int = 0

    /**
     * Throws if navDoc is null, while a null source loader makes this do nothing.
     */
    override fun onReloadTriggered() {
        navDoc!!.sourceLoader?.reload()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflateFragmentView(inflater, container, R.layout.fragment_carousel_nav)
        navView = CarouselNavView(this, navDoc, rootView)
        // Local copy so the null check can smart-cast, which the mutable property itself does not
        // allow.
        val mData = mData
        if (mData == null) {
            (navView as CarouselNavView).showLoading()
            // The job is stored in sourceLoaderJob and runs in the view lifecycle scope, so it
            // ends with the view.
            sourceLoaderJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                // A doc without a source loader keeps the loading state shown and loads nothing.
                val sourceLoader = navDoc!!.sourceLoader ?: return@launchWhenCreated
                // Only the home screen waits, and only when the delayed-preload manager says it
                // should.
                if (isHome && sourceLoader.delayedPreloadManager.shouldDelay()) {
                    delay(sourceLoader.configurationManager.preloadDelay())
                }
                // Because this is set, GET requests read through the database response cache.
                val useCache = true
                // Enum sources are checked first, then event-backed requests. Anything else gets
                // an empty flow that emits nothing, so loading stays shown.
                val loadFlow: Flow<List<Map<String, Any>>?>? = when {
                    // The enum list is read once on the loader's dispatcher and emitted as a
                    // single value.
                    DataSource.Type.Enum == sourceLoader.dataSource.sourceType ->
                        flow { emit(sourceLoader.enumSourceFlow(object : TypeReference<List<Map<String, Any>>>() {})) }
                            .flowOn(sourceLoader.dispatcher)
                    // Requests need the repository's event, because its nodeUrl and eid go into
                    // every built URL.
                    sourceLoader.repository.hasEvent() -> run {
                        val prireRoEvent = sourceLoader.repository.event
                        // For JavaScript sources, a local answer is tried before any request is
                        // built.
                        if (sourceLoader.dataSource.sourceType == DataSource.Type.JavaScript) {
                            val executor = sourceLoader.localAppScriptExecutor
                            val info = AppScriptInfo(
                                sourceLoader.getRenderedString(sourceLoader.dataSource.jsPath),
                                sourceLoader.getRenderedParams() as Map<String, Any>
                            )
                            // Some navigation actions can be answered locally without a request
                            val localTryFirstResult = if (executor.repository.hasCurrentEvent
                                && executor.configurationManager.isLocalExecutionEnabled()
                            ) {
                                // Only a MorselVisibility path is handled locally. Other types
                                // yield null and fall through to the network request.
                                when (NavigationActionType.from(info.path)) {
                                    // An exception is logged and counts as no local result. A
                                    // result that is not a list of maps also becomes null through
                                    // the safe cast.
                                    NavigationActionType.MorselVisibility -> runCatching {
                                        val action: NavigationAction = MorselVisibilityAction()
                                        action.handleSourceLoad(
                                            executor.repository.currentEvent,
                                            info,
                                            executor.trHelper,
                                            executor.configurationManager
                                        )
                                    }.getOrElse { e ->
                                        Logger.error("Exception in executeSourceLoadLocally: $e")
                                        null
                                    } as? List<Map<String, Any>>
                                    else -> null
                                }
                            } else {
                                null
                            }
                            // A local result becomes a one-value flow and skips the request
                            // entirely.
                            if (localTryFirstResult != null) {
                                return@run flowOf(localTryFirstResult)
                            }
                        }

                        val headers = sourceLoader.getRenderedHeaders()

                        // Yields the HTTP method, the full URL and an optional body. JavaScript
                        // sources always use POST with the rendered params as body.
                        val (method: String, urlWithQuery: String, data) = when (sourceLoader.dataSource.sourceType) {
                            DataSource.Type.JavaScript -> {
                                val nodeUrl = prireRoEvent.nodeUrl
                                val eid = prireRoEvent.eid
                                val scriptPath = sourceLoader.getRenderedString(sourceLoader.dataSource.jsPath)
                                // The URL builder is looked up reflectively and cached
                                val scriptUrl = try {
                                    // The Method is stored in methodCache under this fixed key
                                    // after the first lookup. Later loads invoke the cached Method
                                    // instead of resolving the class again.
                                    var urlBuilder = ClassResolver.methodCache[-798186469]
                                    if (urlBuilder == null) {
                                        urlBuilder = (ClassResolver.resolveClass(
                                            32 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                            (-16760128 - Color.rgb(0, 0, 0)).toChar(),
                                            Gravity.getAbsoluteGravity(0, 0) + 1531
                                        ) as Class<*>).getMethod(
                                            "BuiltInFictitiousFunctionClassFactory",
                                            String::class.java, String::class.java, String::class.java
                                        )
                                        ClassResolver.methodCache[-798186469] = urlBuilder
                                    }
                                    (urlBuilder as Method).invoke(null, nodeUrl, eid, scriptPath) as String
                                } catch (e: Throwable) {
                                    // Reflection wraps errors thrown by the invoked method.
                                    // Rethrowing the cause surfaces the builder's own error
                                    // instead of the wrapper.
                                    throw e.cause ?: e
                                }
                                Triple("POST", scriptUrl, sourceLoader.getRenderedParams() as Map<String, Any>)
                            }
                            // Enum sources were handled above, so reaching here with Enum or a
                            // null type is an error.
                            null, DataSource.Type.Enum -> {
                                throw IllegalStateException("Unknown ds type for: ${sourceLoader.docId} - ${sourceLoader.dataSource.sourceType}")
                            }
                            else -> {
                                // A null method becomes an empty string and later fails the method
                                // check. A value such as "get" becomes "GET".
                                val requestMethod = (sourceLoader.dataSource.method ?: "").uppercase(Locale.getDefault())
                                val nodeUrl = prireRoEvent.nodeUrl
                                val eid = prireRoEvent.eid
                                // The URL builder is looked up reflectively and cached
                                val baseUrl = try {
                                    var urlBuilder = ClassResolver.methodCache[1622425504]
                                    if (urlBuilder == null) {
                                        urlBuilder = (ClassResolver.resolveClass(
                                            32 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                            (View.combineMeasuredStates(0, 0) + 17088).toChar(),
                                            1531 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                        ) as Class<*>).getMethod(
                                            "effectTypeIsVoIP",
                                            String::class.java, String::class.java
                                        )
                                        ClassResolver.methodCache[1622425504] = urlBuilder
                                    }
                                    (urlBuilder as Method).invoke(null, nodeUrl, eid) as String
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // The URL is the built base followed by the rendered source URL,
                                // and these requests carry no body.
                                Triple(requestMethod,
                                        baseUrl + sourceLoader.getRenderedString(sourceLoader.dataSource.sourceUrl),
                                        null
                                )
                            }
                        }

                        // Only GET and POST are supported; any other method throws.
                        when (method) {
                            "GET" -> {
                                val repository = sourceLoader.repository
                                if (useCache) {
                                    // This branch is reached only after hasEvent() was true above,
                                    // so the event's appEIDPID keys the cache.
                                    val eventKey = if (repository.hasEvent()) {
                                        repository.event.appEIDPID
                                    } else {
                                        ""
                                    }
                                    val typeReference = object : TypeReference<List<Map<String, Any>>>() {}
                                    // onStart calls refreshCache before the database flow is
                                    // collected. Each distinct cached row is then parsed from
                                    // JSON, and a missing row or body emits null.
                                    repository.database.dao().getResponseFlow(urlWithQuery, 0, eventKey)
                                        .distinctUntilChanged()
                                        .map { cachedResponse -> cachedResponse?.responseJson }
                                        .map { body -> body?.let { ObjectMapper().readValue(it, typeReference) } }
                                        .flowOn(repository.dispatcher)
                                        .onStart { repository.refreshCache(urlWithQuery, headers, useCache) }
                                } else {
                                    val typeReference = object : TypeReference<List<Map<String, Any>>>() {}
                                    // Errors are logged and end the flow without emitting
                                    // anything.
                                    flow { emit(repository.loadWithRetry(urlWithQuery, headers, useCache, typeReference)) }
                                        .catch { error -> repository.logRequestError(urlWithQuery, error) }
                                        .flowOn(repository.dispatcher)
                                }
                            }
                            "POST" -> {
                                val repository = sourceLoader.repository
                                // A null body is replaced by an empty map before prepareParams
                                // runs.
                                val requestParams = repository.prepareParams(data ?: emptyMap<String, Any>())
                                val typeReference = object : TypeReference<List<Map<String, Any>>>() {}
                                flow { emit(repository.loadPost(useCache, urlWithQuery, requestParams, typeReference, headers)) }
                            }
                            else -> {
                                throw IllegalStateException("Unknown method type for: ${sourceLoader.docId}")
                            }
                        }
                    }
                    else -> emptyFlow()
                }

                // Errors anywhere upstream are logged and end the stream. Null values pass
                // onEachSlides but not displaySlides, so the old slides or the loading state stay
                // shown.
                loadFlow
                    ?.onEach(::onEachSlides)
                    ?.catch { error -> Logger.error(error.toString()) }
                    ?.asLiveData()
                    ?.observe(viewLifecycleOwner) { observerValue ->
                        if (observerValue != null) displaySlides(observerValue)
                    }
            }
        } else {
            // The held list is shown again with no load.
            displaySlides(mData)
        }
        return (navView as CarouselNavView).getRootView()
    }

    override fun onStart() {
        super.onStart()
        // The tag is set each time the fragment starts. view!! throws if no view exists at that
        // point.
        view!!.tag = WITH_PAGER_TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the page saved by onSaveInstanceState; with no saved state the current value
        // stays.
        if (savedInstanceState != null) mPagerPosition = savedInstanceState.getInt("pager_position")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("pager_position", mPagerPosition)
        super.onSaveInstanceState(outState)
    }

    /**
     * Only records the position; the pager moves to it on the next displaySlides.
     */
    fun setPosition(position: Int) {
        mPagerPosition = position
    }

    /**
     * The adapter is refreshed before selectPage, so the page is chosen among the new items. For
     * example, position 2 with a five-item list selects the third slide.
     */
    internal fun displaySlides(data: List<Map<String, Any>>) {
        mData = data
        (navView as CarouselNavView).also { view ->
            val pos = mPagerPosition
            view.pagerAdapter.run {
                items = data
                notifyDataSetChanged()
            }
            view.selectPage(pos)
        }
    }

    /** Each arrived slide list first hides the screen's empty-state message (SlidesNavLambda). */
    private suspend fun onEachSlides(slides: List<Map<String, Any>>?) {
        // A null list is passed on as an empty list, so null emissions still reach
        // SlidesNavLambda.
        SlidesNavLambda(this)(slides.orEmpty())
    }

    companion object {
        /**
         * Set as the root view's tag in onStart.
         */
        const val WITH_PAGER_TAG = "with_pager"
    }
}
