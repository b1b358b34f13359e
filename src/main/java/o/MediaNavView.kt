package o

import shared.ListContentView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.FilterableNavView
import com.prirero.android.R
import com.prirero.android.adapters.recyclerviews.FilterableListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.GroupedListRecyclerAdapter
import com.prirero.android.fragments.ListNavFragment
import com.prirero.android.fragments.NavFragment
import com.prirero.android.models.FiltersDocument
import com.prirero.android.models.NoDataPlaceholder
import com.prirero.android.models.navdoc.DecoratedNavDoc
import common.ViewHolders

/**
 * The view part of the list screen ([ListNavFragment]): the rows of its doc in a list (or grid)
 * under pull-to-refresh, searched, filtered and narrowed to one header section through its
 * adapter, with a message in place of the rows when there are none or none match.
 */
class MediaNavView(
    fragment: ListNavFragment,
    doc: DecoratedNavDoc,
    rootView: View
) : FilterableNavView<DecoratedNavDoc, ListNavFragment>(fragment, doc, rootView), ListContentView {

    /** The menu icons being loaded for the rows shown; a new load of the rows drops them. */
    val bookmarkMouseUpEvents: MutableList<ListNavFragment.BookmarkMouseUpEvent> = mutableListOf()

    /** A load of the rows ended: the pull-to-refresh stops spinning. */
    fun notifyRowInfosLoaded() {
        views.swipeRefresh.isRefreshing = false
    }

    /** The load brought no rows: the list shows its empty message. */
    override fun listViewVisible() {
        showEmptyState()
    }

    /** The load brought rows: the list shows them. */
    override fun listContentsVisible() {
        refreshList()
    }

    /** The screen's views (fragment_list_nav). */
    class Views(root: View) : ViewHolders.ViewHolder(root) {
        @JvmField
        val swipeRefresh: SwipeRefreshLayout =
            root as? SwipeRefreshLayout ?: findSwipeRefresh(root)

        @JvmField
        val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.list)!!

        @JvmField
        val progressBar: View? = root.findViewById(R.id.loading_progressBar)

        /** Shown in place of the rows; added next to the list, hidden until needed. */
        @JvmField
        val emptyMessage: TextView = TextView(root.context).apply {
            gravity = Gravity.CENTER
            visibility = View.GONE
            (recyclerView.parent as? ViewGroup)?.let { parent ->
                parent.addView(
                    this,
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                )
            }
        }

        /** The same pull-to-refresh, under the name the load's error step uses. */
        val refreshLayout: SwipeRefreshLayout get() = swipeRefresh

        private companion object {
            fun findSwipeRefresh(view: View): SwipeRefreshLayout {
                val pending = ArrayDeque<View>().apply { add(view) }
                while (pending.isNotEmpty()) {
                    val current = pending.removeFirst()
                    if (current is SwipeRefreshLayout) return current
                    if (current is ViewGroup) {
                        for (i in 0 until current.childCount) pending.add(current.getChildAt(i))
                    }
                }
                throw IllegalStateException("fragment_list_nav has no SwipeRefreshLayout")
            }
        }
    }

    val views = Views(rootView)

    lateinit var adapter: FilterableListRecyclerAdapter<DecoratedNavDoc>
        private set

    private var emptyClickListener: View.OnClickListener? = null
    private var searchTerm: String? = null

    override fun getViewHolder(): Views = views

    /** The screen's current views (null never: they live as long as this view part). */
    fun currentState(): Views? = views

    /** Builds the adapter the doc's decoration asks for and shows it in the list. */
    fun setDocument(doc: DecoratedNavDoc) {
        adapter = when (doc.decorationType) {
            NavFragment.DecorationType.IndexedDecoration,
            NavFragment.DecorationType.GroupedDecoration -> GroupedListRecyclerAdapter(doc)
            else -> FilterableListRecyclerAdapter(doc)
        }
        val context = views.recyclerView.context
        views.recyclerView.layoutManager =
            if (doc.useGridLayout()) GridLayoutManager(context, 2) else LinearLayoutManager(context)
        views.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { row ->
            fragment.executeEvents(navDoc.navEventSpecs, row.rawData)
        }
    }

    /** Shows the doc again with the nav's theme. */
    fun setCurrentDocument() {
        refresh()
    }

    fun setEmptyClickListener(listener: View.OnClickListener?) {
        emptyClickListener = listener
    }

    override fun applyFilters(filtersDocument: FiltersDocument?) {
        if (!::adapter.isInitialized) return
        adapter.filter(filtersDocument)
        // A search term in use narrows the filtered rows again.
        searchTerm?.takeIf { it.isNotEmpty() }?.let { adapter.search(it) }
    }

    /** Drops any filters and search, showing every loaded row. */
    fun resetFilters() {
        searchTerm = null
        if (::adapter.isInitialized) adapter.filter(null)
    }

    fun performSearch(query: String?) {
        searchTerm = query
        if (::adapter.isInitialized) adapter.search(query ?: "")
    }

    /** Narrows the rows to one header section; "filters.all" shows every section again. */
    fun applyHeaderFilter(headerFilterName: String) {
        val grouped = adapter as? GroupedListRecyclerAdapter ?: return
        if (headerFilterName.equals(lang["filters.all"], ignoreCase = true)) {
            grouped.resetFilterByHeader()
        } else {
            grouped.filterByHeader(headerFilterName)
        }
    }

    override fun showLoading() {
        views.progressBar?.visibility = View.VISIBLE
    }

    /** Shows the rows, with their header filter tags when the screen offers them. */
    fun refreshList() {
        views.progressBar?.visibility = View.GONE
        views.emptyMessage.visibility = View.GONE
        views.recyclerView.visibility = View.VISIBLE
        updateHeaderFilters()
    }

    /** New rows came in: the list shows them, the header filters take their sections. */
    fun onItemsAdded() {
        views.progressBar?.visibility = View.GONE
        updateHeaderFilters()
    }

    /** The load's step after an error: lets a new pull-to-refresh start and shows the list as it is. */
    fun scheduleImpl() {
        views.swipeRefresh.isEnabled = true
        refreshList()
    }

    fun showEmptyState() {
        showPlaceholder(navDoc.nothingFoundPlaceholder, "list_nav.nocontents.title", null)
    }

    fun showNothingMatches() {
        showPlaceholder(navDoc.nothingMatchPlaceholder, "list_nav.noresults.title", emptyClickListener)
    }

    private fun showPlaceholder(placeholder: NoDataPlaceholder?, titleKey: String, click: View.OnClickListener?) {
        views.progressBar?.visibility = View.GONE
        val message = views.emptyMessage
        message.text = placeholder?.title ?: lang[titleKey]
        message.setOnClickListener(click)
        message.visibility = View.VISIBLE
    }

    private fun updateHeaderFilters() {
        val grouped = adapter as? GroupedListRecyclerAdapter
        if (grouped == null || grouped.sections.size <= 1 || !fragment.shouldShowHeaderFilters() || navDoc.useGridLayout()) {
            fragment.hideHeaderFilters()
            return
        }
        fragment.showHeaderFilters()
        val sections = java.util.LinkedList<String>()
        sections.add(lang["filters.all"])
        sections.addAll(grouped.sections)
        fragment.addHeaderFilters(sections)
    }
}
