/*
 * Builds a block that shows nested blocks as pages of an auto-scrolling pager, with the page
 * definitions taken from the block's source loader. setupBlockView installs or empties one reused
 * adapter and binds the page indicator to the pager. It then launches a coroutine in the app scope
 * that takes the first list the loader yields, builds nested creators from it, sizes and shows or
 * hides the indicator, and starts or stops auto-scroll from the slider config. loadFlow chooses
 * the source by data source type: inline enum data, a local script run, or a GET or POST request
 * whose cached database rows feed the flow.
 */
package com.prirero.android.models.block

import android.view.View
import android.view.ViewGroup
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.R
import com.prirero.android.adapters.listviews.SliderBlockAdapter
import com.prirero.android.appscripts.custom.navigationaction.MorselVisibilityAction
import com.prirero.android.appscripts.custom.navigationaction.NavigationActionType
import com.prirero.android.helpers.CouchTyper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.DataSource
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.utils.ObjectMapperFactory
import com.viewpagerindicator.CirclePageIndicator
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.Injection as AppScopeProvider
import shared.AutoScrollViewPager
import common.ErrorLogger
import shared.SourceRepository
import shared.SourceUrls
import kotlin.coroutines.cancellation.CancellationException

open class SliderBlockCreator : ContainerBlockCreator<SliderContent, SliderBlockCreator.SliderBlockViewHolder>() {

    /**
     * Kept across setupBlockView calls, so a rebound view reuses one adapter whose pages are
     * cleared until the new load finishes.
     */
    private var sliderBlockAdapter: SliderBlockAdapter? = null

    val pageBlocksSourceLoader: SourceLoader?
        get() = blockData.sourceLoader

    val sliderConfig: SliderConfig?
        get() = blockData.sliderConfig

    /**
     * Casts the inherited data, so this creator needs SliderBlockData and throws
     * ClassCastException with any other type.
     */
    override val blockData get() = super.blockData as SliderBlockData

    override fun setupBlockView(): SliderBlockCreator {
        super.setupBlockView()
        // The first setup creates the adapter. Later setups empty it so the pager does not show
        // old pages while loading.
        if (sliderBlockAdapter == null) {
            sliderBlockAdapter = SliderBlockAdapter()
        } else {
            sliderBlockAdapter!!.setBlockCreators(emptyList())
        }
        viewHolder!!.viewPager.adapter = sliderBlockAdapter
        // The indicator is bound before any pages exist and is resized once the load completes.
        viewHolder!!.pageIndicator.setViewPager(viewHolder!!.viewPager)

        AppScopeProvider.appScope.launch {
            val flow = pageBlocksSourceLoader?.loadFlow()
            // Only the first emission is used. An upstream error is logged and ends the flow, so
            // firstOrNull yields null and the coroutine returns, as it also does with no loader or
            // a null model.
            val model = flow?.catch { ErrorLogger.logException(it) }?.firstOrNull() ?: return@launch

            val pageBlocks = buildNestedBlockCreators(model, viewHolder!!.viewPager)
            // Keeps every page attached to the pager. For example, 4 pages give a limit of 3.
            viewHolder!!.viewPager.offscreenPageLimit = pageBlocks.size - 1

            // An indicator that is already GONE stays hidden on later setups. Otherwise it is
            // shown only when there are at least two pages.
            if (viewHolder!!.pageIndicator.visibility == View.GONE || pageBlocks.size <= 1) {
                viewHolder!!.pageIndicator.visibility = View.GONE
            } else {
                if (viewHolder!!.pageIndicator.visibility != View.VISIBLE) {
                    viewHolder!!.pageIndicator.visibility = View.VISIBLE
                }
            }

            // The width allows three radii per dot plus horizontal padding. For example, 5 pages
            // with radius 4 and 8 padding on each side give 5*4*3+16 = 76.
            viewHolder!!.pageIndicator.layoutParams.width = CouchTyper.toInt(pageBlocks.size.toFloat() * viewHolder!!.pageIndicator.radius * 3 + viewHolder!!.pageIndicator.paddingRight + viewHolder!!.pageIndicator.paddingLeft, 0)

            sliderBlockAdapter!!.setBlockCreators(pageBlocks)
            sliderBlockAdapter!!.notifyDataSetChanged()

            // Auto-scroll runs only when both the config and autoSlidingMillis are present. In
            // every other case it is stopped, so a reused pager does not keep sliding.
            if (sliderConfig != null) {
                val millis = sliderConfig!!.autoSlidingMillis
                if (millis != null) {
                    viewHolder!!.viewPager.setInterval(millis.toInt())
                    viewHolder!!.viewPager.startAutoScroll()
                } else {
                    viewHolder!!.viewPager.stopAutoScroll()
                }
            } else {
                viewHolder!!.viewPager.stopAutoScroll()
            }
        }
        return this
    }

    /**
     * The block root and the indicator are themed from the same directives, with the indicator
     * using the "page_control" key.
     */
    override fun themeBlockView(): SliderBlockCreator {
        val dictionary = blockDirectives
        Themer.themeView(viewHolder!!.blockView, dictionary, null)
        Themer.themePageIndicator("page_control", viewHolder!!.pageIndicator, dictionary)
        return this
    }

    /**
     * Branch order matters. Inline enum data needs no event. Without a current event, an empty
     * flow makes the caller's firstOrNull return null. Otherwise the request is built from the
     * event's node URL and eid.
     */
    private suspend fun SourceLoader.loadFlow(cache: Boolean = true): Flow<List<BlockInfo<*, *>>?>? {
        val sourceLoader = this
        val repo = repository
        val typeRef = object : TypeReference<List<BlockInfo<*, *>>>() {}
        when {
            sourceLoader.dataSource.sourceType == DataSource.Type.Enum -> {
                // The inline source object is converted into the block list by Jackson, on the
                // loader's dispatcher.
                val flow = flow {
                    val model = ObjectMapperFactory.mapper().convertValue(
                            sourceLoader.dataSource.source, typeRef)
                    emit(model)
                }.flowOn(sourceLoader.dispatcher)
                return flow
            }
            !repo.hasCurrentEvent -> {
                return emptyFlow()
            }
            else -> {
                val url: String
                val method: String
                val renderedParams: Map<String, Any>?

                val event = repo.currentEvent
                // A JavaScript source is first tried locally. A null result falls through to the
                // remote POST.
                if (sourceLoader.dataSource.sourceType == DataSource.Type.JavaScript) {
                    val executed = executeSourceLoadLocally()
                    if (executed != null) return flowOf(executed)
                }
                val headers = sourceLoader.getRenderedHeaders()
                if (sourceLoader.dataSource.sourceType == DataSource.Type.JavaScript) {
                    method = "POST"
                    val jsPath = sourceLoader.getRenderedString(sourceLoader.dataSource.jsPath)
                    url = SourceUrls.appScriptUrl(event.nodeUrl, event.eid, jsPath)
                    renderedParams = sourceLoader.getRenderedParams() as Map<String, Any>
                } else if (sourceLoader.dataSource.sourceType == DataSource.Type.URL) {
                    // A missing method becomes an empty string, which ends in the unknown-method
                    // error below.
                    method = (sourceLoader.dataSource.method ?: "").uppercase(Locale.getDefault())
                    val path = sourceLoader.getRenderedString(sourceLoader.dataSource.sourceUrl)
                    url = SourceUrls.url(event.nodeUrl, event.eid) + path
                    renderedParams = null
                } else {
                    // error throws IllegalStateException when the source type is neither
                    // JavaScript nor URL.
                    error("Unknown ds type for: ${sourceLoader.docId} - ${sourceLoader.dataSource.sourceType}")
                }
                return when (method) {
                    "GET" -> {
                        if (cache) {
                            // Cached responses for the endpoint; the request is sent when collection starts
                            val eid = if (repo.hasCurrentEvent) repo.currentEvent.appEIDPID else ""
                            // GET responses are read from the database row keyed by URL, 0 and the
                            // event's appEIDPID. Null rows are skipped, and unchanged rows are
                            // filtered out before parsing. onStart triggers the fetch that fills
                            // the row. Cancellation is rethrown so the collector can stop, while
                            // other fetch errors are only logged, so any existing cached row is
                            // still emitted.
                            repo.database.dao().getResponseFlow(url, 0, eid)
                                    .distinctUntilChanged()
                                    .mapNotNull { it?.responseJson }
                                    .map { SourceRepository.mapper.readValue(it, typeRef) }
                                    .flowOn(repo.ioDispatcher)
                                    .onStart {
                                        try {
                                            repo.doFetch("GET", url, headers = headers, useCache = cache)
                                        } catch (e: CancellationException) {
                                            throw e
                                        } catch (e: Exception) {
                                            ErrorLogger.logException(e)
                                        }
                                    }
                        } else {
                            // Without caching, the fetched string is parsed directly.
                            flow<List<BlockInfo<*, *>>?> {
                                val retStr = repo.doFetch("GET", url, headers = headers, useCache = cache)
                                emit(SourceRepository.mapper.readValue(retStr, typeRef))
                            }
                                    .catch {
                                        // Fall back to the cached response
                                        val eid = if (repo.hasCurrentEvent) repo.currentEvent.appEIDPID else ""
                                        // After a fetch or parse failure, the first cached row is
                                        // emitted instead. This is null when nothing is stored,
                                        // which the caller treats as no data.
                                        val cached = repo.database.dao().getResponseFlow(url, 0, eid)
                                                .distinctUntilChanged()
                                                .map { it?.responseJson }
                                                .map { json -> json?.let { SourceRepository.mapper.readValue(it, typeRef) } }
                                                .flowOn(repo.ioDispatcher)
                                                .firstOrNull()
                                        emit(cached)
                                    }
                                    .flowOn(repo.ioDispatcher)
                        }
                    }
                    "POST" -> {
                        // The post body is built once, and its hashCode keys the cached row, so
                        // the same rendered params map to the same row.
                        val postContent = repo.buildParams(renderedParams ?: emptyMap<String, Any>())
                        flow {
                            // Any fetch failure becomes a null string rather than an exception.
                            val retStr = runCatching {
                                repo.doFetch("POST", url, postContent, headers, cache)
                            }.getOrNull()
                            // A successful cached POST streams that database row for as long as it
                            // is collected.
                            if (cache && retStr != null) {
                                val eid = if (repo.hasCurrentEvent) repo.currentEvent.appEIDPID else ""
                                emitAll(repo.database.dao().getResponseFlow(url, postContent.hashCode(), eid)
                                        .distinctUntilChanged()
                                        .mapNotNull { it?.responseJson }
                                        .map { SourceRepository.mapper.readValue(it, typeRef) }
                                        .flowOn(repo.ioDispatcher))
                                return@flow
                            }
                            // Otherwise a single lookup of the stored response is done, and the
                            // flow completes empty when there is none.
                            val eid = if (repo.hasCurrentEvent) repo.currentEvent.appEIDPID else ""
                            val response = repo.database.dao().getResponse(url, postContent.hashCode(), eid)
                                    ?: return@flow
                            val model = SourceRepository.mapper.readValue(
                                    response.responseJson, typeRef)
                            emit(model)
                        }
                    }
                    else -> {
                        error("Unknown method type for: ${sourceLoader.docId}")
                    }
                }
            }
        }
    }

    /**
     * Runs the source's script on the device instead of the server. It returns null, sending the
     * caller to the remote request, when there is no current event, local execution is disabled,
     * the rendered path is not a known NavigationActionType, or the type is not MorselVisibility.
     */
    private suspend fun SourceLoader.executeSourceLoadLocally(): List<BlockInfo<*, *>>? {
        val functionName = getRenderedString(dataSource.jsPath)
        // The rendered jsPath serves as the function path that NavigationActionType.from resolves.
        val appScriptInfo = AppScriptInfo(functionName, getRenderedParams() as Map<String, Any>)

        if (!localAppScriptExecutor.repository.hasCurrentEvent
                || !localAppScriptExecutor.configurationManager.isLocalExecutionEnabled()
        ) return null
        val functionType = NavigationActionType.from(appScriptInfo.path) ?: return null

        val blocksResult = runCatching {
            when (functionType) {
                NavigationActionType.MorselVisibility -> {
                    val action = MorselVisibilityAction()
                    action.handleSourceLoad(
                            localAppScriptExecutor.repository.currentEvent, appScriptInfo,
                            localAppScriptExecutor.trHelper, localAppScriptExecutor.configurationManager)
                }
                else -> {
                    // This returns from executeSourceLoadLocally itself, not just from the lambda,
                    // because runCatching is inline.
                    return null
                }
            }
        }
        with(blocksResult) {
            // A failure in the action is logged and treated like no local result.
            onFailure {
                ErrorLogger.log(it)
                return null
            }
            // A result that is not a List gives null, so the remote request is used.
            return getOrNull() as? List<BlockInfo<*, *>>
        }
    }

    /**
     * Looks up the pager and the indicator by id in the block layout. The casts throw if those
     * views have other types.
     */
    class SliderBlockViewHolder(blockView: ViewGroup) : BlockCreator.BlockViewHolder(blockView) {
        val viewPager: AutoScrollViewPager
        val pageIndicator: CirclePageIndicator

        init {
            viewPager = blockView.findViewById<View>(R.id.block_pager) as AutoScrollViewPager
            pageIndicator = blockView.findViewById<View>(R.id.block_page_indicator) as CirclePageIndicator
        }
    }
}
