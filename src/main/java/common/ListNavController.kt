/*
 * Drives a RecyclerView list screen for a DecoratedNavDoc: it sets the layout manager, builds a
 * plain or grouped adapter, delays search input and applies filter documents, and shows localized
 * placeholder views when the list is empty or nothing matches. Several public methods go through
 * the static dispatch, which routes by the sum of two codes to a private helper. The constructor
 * runs the layout-manager helper first; in grid mode that helper turns the document's decoration
 * to plain before setDocument reads it. The adapter and header decoration stay null until
 * setDocument runs, and search, header-filter and filter-by-name calls rely on that adapter.
 */
package common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.node.NullNode
import com.prirero.android.adapters.recyclerviews.FilterableListRecyclerAdapter
import com.prirero.android.adapters.recyclerviews.GroupedListRecyclerAdapter
import com.prirero.android.fragments.ListNavFragment
import com.prirero.android.fragments.NavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.FiltersDocument
import com.prirero.android.models.NoDataPlaceholder
import com.prirero.android.models.navdoc.DecoratedNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.utils.RenderValues
import com.prirero.wipo.R
import java.lang.reflect.Method
import java.util.LinkedList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout as JacksonConverterFactory
import androidx.recyclerview.widget.DividerItemDecoration as DividerDecoration
import app.BaseNavController
import o.ObjectReader

/**
 * Pairs the list fragment with its document and root view; the view must contain every id
 * NoDataHolder looks up, or construction throws.
 */
class ListNavController(
    fragment: ListNavFragment,
    doc: DecoratedNavDoc,
    view: View
) : NavDocController<DecoratedNavDoc, ListNavFragment>(fragment, doc, view) {


    /**
     * Null until setDocument runs; in indexed or grouped mode it holds a
     * GroupedListRecyclerAdapter, which the header-filter code casts it to.
     */
    private var adapter: FilterableListRecyclerAdapter<*>? = null
    /**
     * Click handler for the no-results button; it is applied only when bindNoResultsPlaceholder
     * runs, so setting it later does not change a button that is already bound.
     */
    private var emptyClickListener: View.OnClickListener? = null
    /**
     * Delays search input: sendSearchDelayedImpl drops any pending message with what 0 before
     * posting a new one.
     */
    private var handler: SearchHandler = SearchHandler()
    private var holder: NoDataHolder
    /**
     * Set only in indexed or grouped mode; its cache holds section headers and is cleared whenever
     * the adapter's rows change through search or a filter document.
     */
    private var headerDecoration: ListHeaderDecoration? = null
    /**
     * Kept separately from the constructor argument because the layout helper and the placeholder
     * code read it; setDocument does not replace it.
     */
    private var doc: DecoratedNavDoc

    /** The menu icons being loaded for the rows shown; a new load of the rows drops them. */
    val bookmarkMouseUpEvents: MutableList<ListNavFragment.BookmarkMouseUpEvent> = mutableListOf()

    /**
     * Runs the delayed search on the adapter and clears the cached section headers.
     */
    inner class SearchHandler : Handler() {
        // Runs on the handler's thread 500 ms after the last sendSearchDelayed call, with the term
        // passed in msg.obj, which may be null. The adapter must already exist, since the non-null
        // assertion throws otherwise.
        override fun handleMessage(msg: Message) {
            adapterOrNull()!!.search(msg.obj as String?)
            // The cached headers describe the rows before the search, so they are cleared once the
            // adapter has re-filtered.
            val decoration = headerDecoration
            if (decoration != null) {
                decoration.cache.clear()
            }
        }
    }

    /**
     * Computed anew on each read: in indexed or grouped mode it copies the adapter's sections, but
     * only when there are at least two, the fragment allows header filters and the document is not
     * in grid layout. In every other case the list is empty, which updateHeaderFiltersImpl takes
     * as the sign to add no filters.
     */
    private val headerFilterSections: LinkedList<String>
        get() {
            val sections: LinkedList<String> = LinkedList()
            if (doc.decorationType == NavFragment.DecorationType.IndexedDecoration || doc.decorationType == NavFragment.DecorationType.GroupedDecoration) {
                val sections2: Set<String> = (adapterOrNull() as GroupedListRecyclerAdapter).sections
                if (sections2.size > 1 && getNavFragment().shouldShowHeaderFilters() && !currentDoc.useGridLayout()) {
                    sections.addAll(sections2)
                }
            }
            return sections
        }

    /**
     * Uses the same three conditions as headerFilterSections, so the filter bar is shown exactly
     * when that property returns sections. A plain-decoration document always hides it.
     */
    private fun updateHeaderFilters() {
        if (doc.decorationType == NavFragment.DecorationType.IndexedDecoration || doc.decorationType == NavFragment.DecorationType.GroupedDecoration) {
            if ((adapterOrNull() as GroupedListRecyclerAdapter).sections.size <= 1 || !getNavFragment().shouldShowHeaderFilters() || currentDoc.useGridLayout()) {
                getNavFragment().hideHeaderFilters()
                return
            } else {
                getNavFragment().showHeaderFilters()
                return
            }
        }
        getNavFragment().hideHeaderFilters()
    }

    /**
     * Runs after the field initializers, so handler exists before anything can post to it.
     */
    init {
        this.holder = NoDataHolder(view)
        this.doc = doc
        // code + offset is 2, so this calls setupLayoutManagerImpl. It runs before setDocument, so
        // grid mode has already changed the decoration to plain when the adapter is built.
        dispatch(arrayOf<Any?>(this), -953268151, 953268153, System.identityHashCode(this))
    }

    fun updateColors() {
        applyColors()
    }

    override fun refreshTheme() {
        super.refreshTheme()
        applyColors()
    }

    /**
     * Hides the progress view and fills the empty-list texts before reading the context. Without a
     * context it returns early, so the texts are set but the placeholder layout stays hidden.
     */
    fun showNoContent() {
        if (getViewHolder().progressView != null) {
            getViewHolder().progressView!!.visibility = View.GONE
        }

        showEmptyState()

        val context: Context = getFragment().context ?: return

        // Any appearance other than Dark, including Default, gets the light images.
        val isDarkMode = ContrastModes.getHelper().appearance == ContrastModeHelper.Appearance.Dark
        holder.noDataLayout.visibility = View.VISIBLE

        // Picks the placeholder image by the document id
        val id = this.doc.id
        // The id's hash narrows the choice to one candidate, and the id must then equal the string
        // decoded for that branch, or the kind is -1. Kind 0 picks the notes images, 1 the chats
        // images and 2 the bookmarks images; any other id hides the image.
        val kind = when (id.hashCode()) {
            444959427 -> {
                val decoded = arrayOfNulls<Any>(1)
                decryptString(8209 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(), decoded)
                if (id == (decoded[0] as String).intern()) 0 else -1
            }

            463027711 -> {
                val decoded = arrayOfNulls<Any>(1)
                decryptString(Color.argb(0, 0, 0, 0) + 9817, charArrayOf(), decoded)
                if (id == (decoded[0] as String).intern()) 1 else -1
            }

            682939873 -> {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val decoded = arrayOfNulls<Any>(1)
                decryptString(
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 24198,
                    charArrayOf(), decoded
                )
                if (id == (decoded[0] as String).intern()) 2 else -1
            }

            else -> -1
        }

        when (kind) {
            0 -> {
                if (isDarkMode) {
                    holder.noDataImage.setImageDrawable(context.getDrawable(R.drawable.ic_no_notes_dark))
                } else {
                    holder.noDataImage.setImageDrawable(context.getDrawable(R.drawable.ic_empty_notes))
                }
                fadeIn(holder.noDataImage)
            }

            1 -> {
                if (!isDarkMode) {
                    holder.noDataImage.setImageDrawable(context.getDrawable(R.drawable.ic_empty_chats))
                } else {
                    holder.noDataImage.setImageDrawable(context.getDrawable(R.drawable.ic_no_chats_dark))
                }
                fadeIn(holder.noDataImage)
            }

            2 -> {
                if (isDarkMode) {
                    holder.noDataImage.setImageDrawable(context.getDrawable(R.drawable.ic_no_bookmarks_dark))
                } else {
                    holder.noDataImage.setImageDrawable(context.getDrawable(R.drawable.ic_empty_bookmarks))
                }
                fadeIn(holder.noDataImage)
            }

            else -> holder.noDataImage.visibility = View.GONE
        }

        // The title and description fade in on every path; only the image and button depend on the
        // document.
        fadeIn(holder.noDataTitle)
        fadeIn(holder.noDataDescription)
        val nothingFoundPlaceholder: NoDataPlaceholder? = doc.nothingFoundPlaceholder
        // With no placeholder events the button becomes INVISIBLE rather than GONE, so it still
        // keeps its space in the layout.
        if (nothingFoundPlaceholder != null && !nothingFoundPlaceholder.navEventSpecs.isEmpty()) {
            fadeIn(holder.noDataButton)
        } else {
            holder.noDataButton.visibility = View.INVISIBLE
        }
    }

    /**
     * Each of the title, subtitle and button caption starts as the localized list_nav.nocontents
     * default. It is replaced only when the document's nothingFoundPlaceholder sets that field, so
     * a placeholder can override one text and keep the others.
     */
    private fun showEmptyState() {
        var title: String? = getLocalizer().getString("list_nav.nocontents.title")
        var subtitle: String? = getLocalizer().getString("list_nav.nocontents.subtitle")
        var button: String? = getLocalizer().getString("list_nav.nocontents.button")
        val placeholder: NoDataPlaceholder? = doc.nothingFoundPlaceholder
        if (placeholder != null) {
            title = if (placeholder.title == null) title else placeholder.title
        }

        holder.noDataTitle.text = title
        if (placeholder != null) {
            subtitle = if (placeholder.description == null) subtitle else placeholder.description
        }

        holder.noDataDescription.text = subtitle
        if (placeholder != null) {
            button = if (placeholder.buttonCaption == null) button else placeholder.buttonCaption
        }

        holder.noDataButton.text = button
        // The listener is attached only when there are events to run. Each click dispatches the
        // placeholder's own navEventSpecs with a new, empty RenderValues.
        if (placeholder != null && !placeholder.navEventSpecs.isEmpty()) {
            holder.noDataButton.setOnClickListener {
                val renderValues = RenderValues()
                dispatchEvents(placeholder.navEventSpecs, renderValues)
            }
        }
    }

    fun showList() {
        fadeIn(getNoDataHolder().list)
    }

    fun hideList() {
        fadeOut(getNoDataHolder().list)
    }

    /**
     * Works like showEmptyState but uses the list_nav.noresults keys and nothingMatchPlaceholder.
     * The button runs whatever listener setEmptyClickListener stored last, and none if that is
     * null.
     */
    private fun bindNoResultsPlaceholder() {
        var title: String? = getLocalizer().getString("list_nav.noresults.title")
        var subtitle: String? = getLocalizer().getString("list_nav.noresults.subtitle")
        var button = getLocalizer().getString("list_nav.noresults.button")
        val placeholder = doc.nothingMatchPlaceholder
        if (placeholder != null) {
            title = if (placeholder.title == null) title else placeholder.title
        }
        holder.noDataTitle.text = title

        if (placeholder != null) {
            subtitle = if (placeholder.description == null) subtitle else placeholder.description
        }
        holder.noDataDescription.text = subtitle
        if (placeholder != null) {
            button = if (placeholder.buttonCaption == null) button else placeholder.buttonCaption
        }
        holder.noDataButton.text = button
        holder.noDataButton.setOnClickListener(emptyClickListener)
    }

    fun setEmptyClickListener(emptyClickListener: View.OnClickListener?) {
        this.emptyClickListener = emptyClickListener
    }

    /**
     * The base class applies its own colors first. Any appearance other than Default takes the
     * contrast-mode colors, Background4 for the list and the placeholder layout, and Foreground1
     * and Foreground2 for the placeholder texts.
     */
    override fun applyColors() {
        super.applyColors()
        showDocumentContent()

        val helper = ContrastModes.getHelper()
        val isTransparentDark = helper.appearance != ContrastModeHelper.Appearance.Default

        if (isTransparentDark) {
            Themer.applyBackground(holder.list, NullNode.instance, ContrastModeColor.Background4)
            holder.noDataLayout.setBackgroundColor(
                helper.color(
                    ContrastModeColor.Background4,
                    -1
                )
            )
        } else {
            holder.noDataLayout
                .setBackgroundColor(
                    ThemeHelper.getInstance().parseColor("", -1)
                )
        }

        showDocumentContent()
        if (holder.noDataTitle != null) {
            if (helper.appearance != ContrastModeHelper.Appearance.Default) {
                holder.noDataTitle
                    .setTextColor(
                        helper.color(
                            ContrastModeColor.Foreground1,
                            -1
                        )
                    )
                holder.noDataDescription
                    .setTextColor(
                        helper.color(
                            ContrastModeColor.Foreground2,
                            -1
                        )
                    )
            }

            // The button's tint and text color come from the theme's navigation bar colors in
            // every appearance, so the button matches the bar rather than the contrast mode.
            holder.noDataButton.backgroundTintList = ColorStateList
                .valueOf(
                    themeHelper.parseColor(
                        themeHelper
                            .theme.default.path("navigation_bar")
                            .path("background_color").asText(), -1
                    )
                )
            holder.noDataButton.setTextColor(themeHelper.navigationTitleColor())
        }
    }

    /**
     * Unlike showNoContent, this always fades in the button and never changes the image's
     * visibility.
     */
    fun showNoResults() {
        bindNoResultsPlaceholder()
        holder.noDataLayout.visibility = View.VISIBLE
        fadeIn(holder.noDataTitle)
        fadeIn(holder.noDataDescription)
        fadeIn(holder.noDataButton)
    }

    /**
     * Sets all five placeholder views to GONE, including the image that showNoContent may have
     * made visible.
     */
    fun hideEmptyState() {
        holder.noDataImage.visibility = View.GONE
        holder.noDataLayout.visibility = View.GONE
        holder.noDataTitle.visibility = View.GONE
        holder.noDataDescription.visibility = View.GONE
        holder.noDataButton.visibility = View.GONE
    }

    fun refreshHeaderFilters() {
        // code + offset is 0, which reaches the default branch of dispatch,
        // updateHeaderFiltersImpl.
        dispatch(arrayOf<Any?>(this), -487500953, 487500953, System.identityHashCode(this))
    }

    /**
     * Filters by header section.
     *
     * @param headerFilterName Header value to match
     */
    fun filterByName(headerFilterName: String) {
        // The label matched here, compared without case, is the same "filters.all" string that
        // updateHeaderFiltersImpl puts first in the filter list. Choosing it clears the header
        // filter, and any other name filters to that section. Both branches need a grouped
        // adapter.
        if (headerFilterName.equals(stringProvider.getString("filters.all"), ignoreCase = true)) {
            (adapterOrNull() as GroupedListRecyclerAdapter).resetFilterByHeader()
        } else {
            (adapterOrNull() as GroupedListRecyclerAdapter).filterByHeader(headerFilterName)
        }
    }

    /**
     * A null doc throws at the non-null assertion. Indexed and grouped documents get a
     * GroupedListRecyclerAdapter and a sticky header decoration built from it. Every other type
     * gets a plain FilterableListRecyclerAdapter with no header decoration.
     */
    fun setDocument(doc: DecoratedNavDoc?) {
        when (doc!!.decorationType) {
            NavFragment.DecorationType.IndexedDecoration, NavFragment.DecorationType.GroupedDecoration -> {
                adapter = GroupedListRecyclerAdapter(doc)
                headerDecoration = ListHeaderDecoration(adapter as StickyHeadersAdapter<*>)
                holder.list.adapter = adapter
                holder.list.addItemDecoration(headerDecoration!!)
            }
            else -> {
                adapter = FilterableListRecyclerAdapter<DecoratedNavDoc>(doc)
                holder.list.adapter = adapter
            }
        }
        // A row click runs the document's navEventSpecs with that row's raw data through the
        // fragment.
        adapterOrNull()!!.setOnItemClickListener { baseRowInfo ->
            (getNavFragment() as ListNavFragment).executeEvents(doc.navEventSpecs, baseRowInfo.rawData)
        }
    }

    fun sendSearchDelayed(searchTerm: String?) {
        // code + offset is 3, so this calls sendSearchDelayedImpl with the term as its second
        // argument.
        dispatch(arrayOf<Any?>(this, searchTerm), 1399414043, -1399414040, System.identityHashCode(this))
    }

    fun adapterOrNull(): FilterableListRecyclerAdapter<*>? {
        return adapter
    }

    fun getNoDataHolder(): NoDataHolder {
        return holder
    }

    override fun getViewHolder(): BaseNavController.Holder {
        // code + offset is 1, so this returns the NoDataHolder built in the constructor.
        return dispatch(
            arrayOf<Any?>(this), 492741829,
            -492741828, System.identityHashCode(this)
        ) as BaseNavController.Holder
    }

    /**
     * Does nothing until setDocument has created an adapter. After it filters, the header cache is
     * cleared for the same reason as after a search.
     */
    override fun onDocumentUpdated(filtersDocument: FiltersDocument) {
        if (adapterOrNull() != null) {
            adapterOrNull()!!.filter(filtersDocument)
            val decoration = headerDecoration
            if (decoration != null) {
                decoration.cache.clear()
            }
        }
    }

    private fun setupLayoutManager() {
        // Uses the same codes as the constructor, so it runs setupLayoutManagerImpl again.
        dispatch(arrayOf<Any?>(this), -953268151, 953268153, System.identityHashCode(this))
    }

    /**
     * Every lookup is asserted non-null, so a layout without one of these ids makes the
     * constructor throw at once rather than failing later.
     */
    class NoDataHolder(view: View) : BaseNavController.Holder(view) {
        @JvmField
        val swipeRefreshLayout = view.findViewById<JacksonConverterFactory>(R.id.swipeRefreshLayout)!!

        @JvmField
        val list = view.findViewById<RecyclerView>(R.id.list)!!

        @JvmField
        internal val noDataImage = view.findViewById<ImageView>(R.id.noDataImg)!!

        @JvmField
        internal val noDataTitle = view.findViewById<TextView>(R.id.no_data_title)!!

        @JvmField
        internal val noDataDescription = view.findViewById<TextView>(R.id.no_data_description)!!

        @JvmField
        internal val noDataButton = view.findViewById<Button>(R.id.no_data_button)!!

        @JvmField
        internal val noDataLayout = view.findViewById<ViewGroup>(R.id.noDataCL)!!
    }

    companion object {
        private val methodNameTable = byteArrayOf()
        /**
         * Assigned in the companion init, before any decryptString call can XOR with it.
         */
        private var stringKey = 0L

        init {
            initStringKey()
        }

        /**
         * Routes to one of the static helpers below; the sum of the first two codes picks the helper.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, offset: Int, hash: Int): Any? {
            // The selector expression reduces, bit for bit, to code + offset, and hash never
            // affects the result. For example, -953268151 + 953268153 gives 2, which picks
            // setupLayoutManagerImpl, and codes with no matching branch fall through to
            // updateHeaderFiltersImpl.
            val notCode = code.inv()
            val notHash = hash.inv()
            val selector = code * 302 + offset * 603 + ((notCode or notHash).inv() or offset) * -602 +
                    ((code or notHash or offset).inv() or ((hash or notCode).inv() or (offset.inv() or notCode).inv())) * -301 +
                    (notHash or offset).inv() * 301
            return when (selector) {
                1 -> noDataHolderImpl(args)
                2 -> setupLayoutManagerImpl(args)
                3 -> sendSearchDelayedImpl(args)
                else -> updateHeaderFiltersImpl(args)
            }
        }

        private fun noDataHolderImpl(args: Array<Any?>): Any? {
            val controller = args[0] as ListNavController
            return controller.getNoDataHolder()
        }

        /**
         * For a grid document it sets a vertical, non-reversed grid of two columns with no
         * dividers, and switches the document to PlainDecoration. Otherwise it sets a linear
         * manager plus a divider that follows that manager's orientation.
         */
        private fun setupLayoutManagerImpl(args: Array<Any?>): Any? {
            val controller = args[0] as ListNavController
            val context = controller.getFragment().requireContext()
            if (controller.doc.useGridLayout()) {
                val manager = GridLayoutManager(context, 2, 1, false)
                controller.holder.list.layoutManager = manager
                controller.doc.setDecorationType(NavFragment.DecorationType.PlainDecoration)
                return null
            }
            val manager = LinearLayoutManager(context)
            controller.holder.list.layoutManager = manager
            val decoration = DividerDecoration(context, manager.orientation)
            controller.holder.list.addItemDecoration(decoration)
            return null
        }

        /**
         * Shows or hides the filter bar first, then adds filters only when there are sections,
         * with the localized "filters.all" label put first. For example, sections A and B become
         * the list all, A, B.
         */
        private fun updateHeaderFiltersImpl(args: Array<Any?>): Any? {
            val controller = args[0] as ListNavController
            controller.updateHeaderFilters()

            val sections = controller.headerFilterSections

            if (sections.isNotEmpty()) {
                sections.addFirst(controller.stringProvider.getString("filters.all"))
                (controller.getNavFragment() as ListNavFragment).addHeaderFilters(sections)
            }
            return null
        }

        /**
         * Removing the pending message first means that when terms arrive within 500 ms of each
         * other, only the last one is searched. For example, typing "a" and then "ab" 200 ms later
         * searches only "ab".
         */
        private fun sendSearchDelayedImpl(args: Array<Any?>): Any? {
            val controller = args[0] as ListNavController
            val searchTerm = args[1] as String?
            controller.handler.removeMessages(0)
            val handler = controller.handler
            handler.sendMessageDelayed(handler.obtainMessage(0, searchTerm), 500L)
            return null
        }

        /**
         * Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
         */
        private fun decryptString(seed: Int, chars: CharArray, out: Array<Any?>) {
            // Makes two passes over the input characters. The first maps each character through
            // one reflected method and XORs the result with stringKey and a fixed constant. The
            // second turns each stored value into a char. Neither loop body advances state.index
            // itself; progress depends on the reflected calls that receive state.
            val state = CipherState()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val c = chars[state.index]
                val value = try {
                    // Each reflected Method is looked up once and cached in
                    // ObjectReader.MetadataSource under a fixed int key; later calls reuse the
                    // cached method.
                    var method: Any? = ObjectReader.MetadataSource.get(1702311275)
                    if (method == null) {
                        val classIndex = 4 - TextUtils.indexOf("", "")
                        val marker = TextUtils.getOffsetAfter("", 0).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val cls = ObjectReader.findIgnoreUnknownProperties(
                            classIndex, marker,
                            1099 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        ) as Class<*>
                        val high: Byte = 1
                        val low = (high - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(high.toInt(), low.toInt(), low.toInt(), name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ObjectReader.MetadataSource.put(1702311275, method)
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause when there is one, so an exception thrown inside the
                    // invoked method surfaces instead of its reflection wrapper.
                    throw e.cause ?: e
                }
                values[position] = value xor (stringKey xor 0x1078b989588632f8L)
                try {
                    var method: Any? = ObjectReader.MetadataSource.get(-517229590)
                    if (method == null) {
                        val cls = ObjectReader.findIgnoreUnknownProperties(
                            (android.os.Process.myPid() shr 22) + 4,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            724 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), zero.toInt(), zero.toInt(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ObjectReader.MetadataSource.put(-517229590, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // Only the low 16 bits of each long survive the conversion to Int and then to
                // Char.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    var method: Any? = ObjectReader.MetadataSource.get(-517229590)
                    if (method == null) {
                        val cls = ObjectReader.findIgnoreUnknownProperties(
                            4 - View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            724 - Color.green(0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), zero.toInt(), zero.toInt(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ObjectReader.MetadataSource.put(-517229590, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        /**
         * Builds a reflective method name from the name table and stores it in out[0].
         */
        private fun decodeName(start: Int, tableOffset: Int, sizeFactor: Int, out: Array<Any?>) {
            // The first byte comes from start * 2 + 117, and each later byte subtracts the next
            // table entry from the one before it. The result has 1 - 3 * sizeFactor bytes, so the
            // calls above, which pass 0, get a one-byte name.
            var index = 4 - tableOffset * 4
            val table = methodNameTable
            var value = start * 2 + 117
            val size = sizeFactor * 3
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var position: Int
            if (table == null) {
                value = index + -value
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte is read as unsigned before becoming a char, so values from 128 to
                    // 255 do not turn negative.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                value += -table[index]
                index++
            }
        }

        @JvmStatic
        internal fun initStringKey() {
            // Called from the companion init, so the key is in place when the class is first used.
            stringKey = -3873250479126585668L
        }
    }
}
