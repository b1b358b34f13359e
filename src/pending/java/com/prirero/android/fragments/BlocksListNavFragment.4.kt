package com.prirero.android.fragments

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.BlocksListNavDoc
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import o.BlocksListNavView
import o.JsonUtils
import o.ReflectionFactoryImpl

class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, BlocksListNavView>(), EndlessScroll {

    private var searchQuery: String? = null
    private lateinit var sourceLoader: SourceLoader
    private var isBusy: Boolean = false
    private var dsLiveData: LiveData<List<BlockInfo<*, *>>>? = null

    private fun loadBlocks(cache: Boolean) {
        if (navView == null) return

        isBusy = true
        navView?.refreshLayout?.setRefreshing(true)

        val hasSearchQuery = !TextUtils.isEmpty(searchQuery)
        if (hasSearchQuery) {
            // The query is written into or removed from the data source params, so a cleared
            // search stops filtering.
            navDoc!!.dataSource.params["search"] = searchQuery
        } else {
            navDoc!!.dataSource.params.remove("search")
        }
        // The loader is created once and reused by every later load.
        if (!::sourceLoader.isInitialized) {
            sourceLoader = SourceLoader.forDataSource(navDoc!!.dataSource, navDoc!!.id)
        }

        // An already observed source without a search query only needs a reload
        if (dsLiveData != null && !hasSearchQuery && cache) {
            sourceLoader.reload(cache)
            return
        }

        val scope = JsonUtils.BuiltInFictitiousFunctionClassFactory(viewLifecycleOwner.lifecycle)
        sourceLoaderJob = scope.launchWhenCreated {
            val loader = sourceLoader
            // On the home screen the first load may be postponed
            if (isHome && loader.delayedPreloadManager.shouldDelayPreload()) {
                delay(loader.configurationManager.preloadDelay)
            }
            val data = ReflectionFactoryImpl.ProtoBufTypeBuilder(
                loader.load<List<BlockInfo<*, *>>>()
                    .catch { }
            )
            data.observe(viewLifecycleOwner, dsObserver)
            // dsLiveData is set only after the first load is observed, so calls made before then
            // skip the reload shortcut and launch another load.
            dsLiveData = data
        }
    }

    companion object
}
