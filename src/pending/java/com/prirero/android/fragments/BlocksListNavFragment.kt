package com.prirero.android.fragments

import android.content.BroadcastReceiver
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.BlocksListNavDoc
import o.CompressingVideoDialog
import o.DsResultObserver
import o.ItemSwipeHelper
import o.ScrollListener

class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, CompressingVideoDialog>(), EndlessScroll {

    private val scrollListener = ScrollListener()

    private val adapterCollection: MutableList<BlockInfo<*, *>> = mutableListOf()
    private lateinit var adapter: BlocksListRecyclerAdapter

    private lateinit var blocks: List<BlockInfo<*, *>>
    private var searchBlocks: List<BlockInfo<*, *>>? = null

    private var sourceLoader: SourceLoader? = null
    private var searchView: SearchView? = null

    private lateinit var updateAdapterReceiver: BroadcastReceiver

    private lateinit var itemTouchHelper: ItemSwipeHelper

    private var isNewContent = false

    private var isBusy = false
    private var searchQuery: String? = null

    private var newBlocks: ArrayList<BlockInfo<*, *>>? = null
    private var searchMenuItem: MenuItem? = null

    private val maxRefreshTime: Long = 0
    private lateinit var dsObserver: DsResultObserver<List<BlockInfo<*, *>>>
    private var dsLiveData: LiveData<List<BlockInfo<*, *>>>? = null
    private lateinit var resetPosition: (viewHolder: RecyclerView.ViewHolder) -> Unit
    private lateinit var onASError: () -> Unit
    private var headerExpanded = false

    private var reloadWithParams: Any? = null
    private var initialPaginationInfo: Any? = null

    fun getSearchMenuItem() = searchMenuItem

    companion object {


        private const val NOT_FOUND = -1
        const val KEY_PARAMS = "params"
        const val KEY_PAGE = "page"
        const val KEY_TARGET = "target"
        const val KEY_VALUE = "value"
        const val KEY_ACTION_LABEL = "action_label"
        const val KEY_ADD_TO = "add_to"
        const val KEY_SEARCH = "search"
        const val NEW_CONTENT = "blocks:new-content"
        const val RELOAD_ON_UPDATE = "blocks:update"
        const val RELOAD_ON_INSERT = "blocks:insert"
        const val RELOAD_ON_REMOVE = "blocks:remove"
        const val SET_LOADING = "set-loading"
        const val RELOAD_WITH = "reload-with"
        private const val KEY_BLOCKS = "blocks"

        const val KEY_RELOAD_WITH_PARAMS = "reload_with_params"


        const val ERROR_NO_CONNECTION = "No connection"
        protected val TAG: String
        private var encodedBytes: ByteArray? = null
        private var mouseUpShorts: ShortArray? = null
        private val emptyByteArray = byteArrayOf()
        private val keyBase: Int
        private var factoryCounter: Int
        private var counterSecondary: Int
        private var effectTypeFlag: Int = 0
        private var findIgnoreCount: Int = 0
        private var keyOffset: Int = 0
        internal var stateSlot: Int
        internal var stateIndex: Int
        init {
            keyBase = 67
            factoryCounter = 0
            counterSecondary = 1
            stateSlot = 0
            stateIndex = 1
            initStaticTables()
            TAG = "BlocksListNavFragment"
            // Advances the rolling state counters
            val i = stateIndex + 33
            stateSlot = i % 128
            val i2 = i % 2
        }
    }

}
