package com.prirero.android.fragments

import android.os.Bundle
import android.text.TextUtils
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import views.BlocksListNavView

class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, BlocksListNavView>(), EndlessScroll {

    internal lateinit var adapter: BlocksListRecyclerAdapter

    internal lateinit var blocks: MutableList<BlockInfo<*, *>>

    internal lateinit var searchBlocks: MutableList<BlockInfo<*, *>>

    internal val adapterCollection: MutableList<BlockInfo<*, *>> = ArrayList()

    private var newBlocks: ArrayList<BlockInfo<*, *>>? = null

    private var initialPaginationInfo: Any? = null

    private var isBusy: Boolean = false

    private var searchQuery: String? = null

    private var reloadWithParams: Any? = null

    private fun onNotificationData(notificationType: String, notificationData: HashMap<String, Any?>) {
        // Target may be missing; a null target never matches the nav doc id, so targeted
        // notifications are then ignored.
        val target = notificationData.get("target") as String?
        when (notificationType) {
            "blocks:remove" -> {
                val targetIndex = findInCollection(target, this.blocks)
                val targetIndex2 = findInCollection(target, this.searchBlocks)
                if (targetIndex != -1) {
                    this.blocks.removeAt(targetIndex)
                    // adapterCollection mirrors blocks only while no "search" param is set, so an
                    // index found in blocks is also valid in adapterCollection here.
                    if (this.navDoc!!.dataSource.params["search"] == null) {
                        adapterCollection.removeAt(targetIndex)
                        adapter.notifyItemRemoved(targetIndex)
                        navView?.onItemsChanged()
                        // Once the last block is removed, the first page is loaded again rather
                        // than leaving the list empty.
                        if (this.blocks.isEmpty()) {
                            loadBlocks(false)
                        }
                    }
                }
                // A block can sit in both lists, so it is removed from searchBlocks too, but the
                // adapter only changes while a search is active.
                if (targetIndex2 != -1) {
                    this.searchBlocks.removeAt(targetIndex2)
                    if (this.navDoc!!.dataSource.params["search"] != null) {
                        adapterCollection.removeAt(targetIndex2)
                        adapter.notifyItemRemoved(targetIndex2)
                        navView?.onItemsChanged()
                    }
                }
            }
            "blocks:update" -> {
                // Block updates don't trigger a reload.
            }
            "reload-with" -> {
                // Only a reload aimed at this nav doc, by case-insensitive id, stores its params;
                // others are ignored.
                if (this.navDoc!!.id.equals(target, ignoreCase = true)) {
                    reloadWithParams = notificationData["params"]
                } else {
                    return
                }
                onReloadTriggered()
            }
            "blocks:new-content" -> {
                if (this.navDoc!!.id.equals(target, ignoreCase = true)) {
                    // New blocks build up across notifications until a reload clears them.
                    if (this.newBlocks == null) {
                        this.newBlocks = ArrayList<BlockInfo<*, *>>()
                    }
                    val mapper = ObjectMapperFactory.getObjectMapper()
                    val blockList = notificationData.get("blocks") as ArrayList<*>?
                    blockList!!.forEach {
                        this@BlocksListNavFragment.newBlocks!!.add(mapper.convertValue(it, BlockInfo::class.java))
                    }
                    onNewItemsAvailable(notificationData.get("action_label") as String?)
                } else {
                    return
                }
            }
            "blocks:insert" -> {
                if (this.navDoc!!.id.equals(target, ignoreCase = true)) {
                    val blockList = ObjectMapperFactory.getObjectMapper().convertValue(notificationData.get("blocks")!!, object: TypeReference<ArrayList<BlockInfo<*, *>>>() {
                    })
                    if (blockList != null) {
                        addBlocksOnTopOrBottom(blockList, notificationData)
                    } else {
                        val blockFromData = ObjectMapperFactory.getObjectMapper().convertValue(notificationData.get("block"), BlockInfo::class.java)
                        addBlockOnTopOrBottom(blockFromData, notificationData)
                    }
                } else {
                    return
                }
            }
            "set-loading" -> if (this.navDoc!!.id.equals(target, ignoreCase = true)) {
                val isLoading = ObjectMapperFactory.getObjectMapper().convertValue(notificationData.get("value"), Boolean::class.java)
                navView?.let { navView: BlocksListNavView ->
                    navView.getRefreshLayout()?.let { it.setRefreshing(isLoading) }
                }
            } else {
                return
            }
            else -> onReloadTriggered()
        }
    }

    private fun addBlocksOnTopOrBottom(blocksInfo: List<BlockInfo<*, *>>, notificationData: HashMap<String, Any?>) {
        // Only an "add_to" of "bottom", in any case, appends; a missing or other value prepends.
        if (!(notificationData["add_to"] == null) && (notificationData["add_to"] as String?).equals("bottom", ignoreCase = true)) {
            this.blocks.addAll(blocksInfo)
        } else {
            this.blocks.addAll(0, blocksInfo)
        }
        // The adapter list is rebuilt from blocks; for example, inserting [C, D] on top of [A, B]
        // gives [C, D, A, B].
        adapterCollection.clear()
        adapterCollection.addAll(blocks)
        adapter.notifyItemRangeChanged(0, blocks.size)
        navView?.onItemsChanged()
    }

    private fun addBlockOnTopOrBottom(blockInfo: BlockInfo<*, *>, notificationData: HashMap<String, Any?>) {
        if (!(notificationData["add_to"] == null) && (notificationData["add_to"] as String?).equals("bottom", ignoreCase = true)) {
            this.blocks.add(blockInfo)
            // After the add, blocks.size - 1 is the new last index.
            adapterCollection.add(this.blocks.size - 1, blockInfo)
            adapter.notifyItemInserted(this.blocks.size - 1)
        } else {
            this.blocks.add(0, blockInfo)
            adapterCollection.add(0, blockInfo)
            adapter.notifyItemInserted(0)
            // Scrolls so a block inserted at the top is visible.
            navView?.getBinding()!!.recyclerView.smoothScrollToPosition(0)
        }
        navView?.onItemsChanged()
    }

    override fun onReloadTriggered() {
        isBusy = true
        if (this.navDoc!!.dataSource.params != null) {
            // Resets the page so a reload always starts from the initial pagination state.
            this.navDoc!!.dataSource.params["page"] = initialPaginationInfo
            if (!(reloadWithParams == null)) {
                this.navDoc!!.dataSource.params["reload_with_params"] = reloadWithParams
            }
        }
        toggleLoadNewVisibility(false)
        newBlocks?.clear()
        // With a non-empty search query, the reload re-runs the search instead of loading blocks.
        if (!TextUtils.isEmpty(searchQuery)) {
            search(searchQuery)
        } else {
            loadBlocks(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!TextUtils.isEmpty(searchQuery)) {
            outState.putString("search_query", searchQuery)
        }
    }

    override fun isBusy(): Boolean {
        return isBusy
    }

}
