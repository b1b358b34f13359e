package com.prirero.android.fragments

import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.BlocksListNavDoc
import kotlinx.coroutines.launch
import o.CompressingVideoDialog
import o.JsonUtils
import o.ReflectionFactoryImpl
import o.mergeFrom
import o.writeSFixed32NoTag

class BlocksListNavFragment :
    ScrollableNavFragment<BlocksListNavDoc, CompressingVideoDialog>(),EndlessScroll {
    lateinit var adapter: BlocksListRecyclerAdapter
    private var isBusy = false
    private var isNewContent = false

    // Puts the requested page into the data source params and reloads the source
    override fun loadMore(params: Map<String, Any>) {
        // Stays true until onDsResult runs with a view present.
        isBusy = true
        adapter.setLoading(true)
        // The page goes into the data source params so the loader built below reads it on this
        // load.
        navDoc!!.dataSource.params["page"] = params
        JsonUtils.BuiltInFictitiousFunctionClassFactory(viewLifecycleOwner.lifecycle).launch {
            val loader = SourceLoader.forDataSource(navDoc!!.dataSource, navDoc!!.id)
            val data = ReflectionFactoryImpl.ProtoBufTypeBuilder(loader.load<List<Map<String, Any>>>())
            writeSFixed32NoTag.BuiltInFictitiousFunctionClassFactory(data, viewLifecycleOwner) {
                onDsResult()
            }
        }
    }

    private fun onDsResult() {
        // When navView is null, both flags are left unchanged.
        if (navView != null) {
            isBusy = false
            isNewContent = false

            navView?.findIgnoreUnknownProperties()?.setRefreshing(false)
            navView?.setIconSize()
            mergeFrom.setCurrentDocument()
        }
    }

    private fun onNewItemsAvailable(actionLabel: String?) {
        (if (navView != null) navView!!.removeAppearanceStreamGenerator()
        else null)?.let { nv ->
            val tvThis = nv.textView ?: return
            tvThis.text = actionLabel
            toggleLoadNewVisibility(true)
            tvThis.setOnClickListener {
                isNewContent = true
                // The listener is cleared before refreshing, so each label shown triggers at most
                // one refresh.
                tvThis.setOnClickListener(null)
                refreshPage()
            }
        }
    }

    companion object
}
