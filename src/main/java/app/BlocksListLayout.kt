/*
 * Builds and runs a blocks list screen on a staggered grid for a fragment. The init block sets up
 * the grid, list padding, pull-to-refresh, the parallax header and thin-column padding. After
 * that, bindAdapter adds paging and decorations, and applyTheme and setUpNavigationBarActions
 * style the views from the theme and contrast mode. Both of those methods compare navDoc.id with
 * strings that decode writes into one-slot arrays. clearReferences detaches listeners and drops
 * the views, so it has to be the last call: every later method dereferences layoutViews with !!
 * and throws.
 */
package app

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout as RefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout as CollapsingLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prirero.android.adapters.decoration.CardMarginDecoration
import com.prirero.android.adapters.decoration.DividerDecoration
import com.prirero.android.adapters.decoration.PaddingDecoration
import o.StickyHeaderDecoration
import com.prirero.android.adapters.recyclerviews.BlocksListRecyclerAdapter
import com.prirero.android.fragments.BlocksListNavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.actions.NavigationBarAction
import com.prirero.android.models.navdoc.BlocksListNavDoc
import java.lang.reflect.Method
import app.Injection
import common.AppContextProvider
import common.ErrorReporter
import common.Initials as NameUtils
import common.NetworkInfo
import common.ViewHolders
import shared.ServiceLocator
import o.AvatarDrawables as InitialsDrawables
import o.DecodeState
import o.DimensionUtils as Dimensions
import support.ReflectionRegistry as DecoderSupport
import o.NavView as BaseNavLayout

class BlocksListLayout(fragment: BlocksListNavFragment, doc: BlocksListNavDoc, host: View) : BaseNavLayout<BlocksListNavDoc, BlocksListNavFragment>(fragment, doc, host) {

    /**
     * Nullable so clearReferences can release it; it is built from the base class's rootView when
     * the object is constructed.
     */
    private var layoutViews: LayoutViews? = LayoutViews(rootView)

    /**
     * Assigned in init and read by the scroll listener and updateSpanPositions; the listener
     * dereferences it with !!.
     */
    private var staggeredLayoutManager: StaggeredGridLayoutManager? = null
    private val contrastModeHelper = ServiceLocator.contrastModeHelper()
    /**
     * Output buffer for findFirstVisibleItemPositions, which writes one entry per span.
     */
    private val spanPositions = IntArray(1)

    /**
     * Returns the same LayoutViews holder as blocksViews, or null once clearReferences has run.
     */
    override fun getViewHolder(): ViewHolders.ViewHolder? {
        return blocksViews()
    }

    fun swipeRefreshLayout(): RefreshLayout? {
        return layoutViews!!.swipeRefreshLayout
    }

    fun blocksViews(): LayoutViews? {
        return layoutViews
    }

    /**
     * Listeners and the adapter are detached while the views are still reachable, and the fields
     * are nulled only afterwards. Reversing the order would hit the !! assertions on nulled
     * fields.
     */
    override fun clearReferences() {
        super.clearReferences()
        layoutViews!!.recyclerView!!.adapter = null
        layoutViews!!.recyclerView!!.layoutManager = null
        layoutViews!!.recyclerView!!.clearOnScrollListeners()
        layoutViews!!.swipeRefreshLayout!!.setOnRefreshListener(null)
        val appBar = layoutViews!!.appBar!!
        // Only the last listener passed to addOffsetChangedListener is known here, so only that
        // one is removed.
        val listener = offsetChangedListener
        if (listener != null) {
            appBar.removeOnOffsetChangedListener(listener)
        }
        layoutViews!!.postButton!!.setOnClickListener(null)
        layoutViews!!.writePostFab!!.setOnClickListener(null)
        layoutViews!!.noDataButton.setOnClickListener(null)
        // Nulling the nullable view fields and the holder lets the views be collected. Every later
        // call that goes through layoutViews!! then throws.
        layoutViews!!.recyclerView = null
        layoutViews!!.swipeRefreshLayout = null
        layoutViews!!.appBar = null
        layoutViews!!.postButton = null
        layoutViews!!.writePostFab = null
        layoutViews = null
        offsetChangedListener = null
    }

    override fun applyTheme() {
        super.applyTheme()
        val context = AppContextProvider.context()
        // mutate() gives this button its own drawable state, so the color filter does not spread
        // to other views that share the same background resource.
        val drawable = layoutViews!!.newBlocksButton.background.mutate()
        drawable.setColorFilter(Themer.primaryColor().toInt(), PorterDuff.Mode.SRC_ATOP)
        layoutViews!!.newBlocksButton.background = drawable
        layoutViews!!.newBlocksButton.setTextColor(context.resources.getColor(android.R.color.white))

        // Any appearance other than Default counts as contrast mode.
        val contrastMode = contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default
        val id = navDoc.id
        val length = PointF.length(0.0f, 0.0f)
        // One-slot array that decode fills with its resulting string. The numeric arguments are
        // built from platform calls on constant inputs.
        val firstIdOut = arrayOfNulls<Any>(1)
        decode(charArrayOf(), Drawable.resolveOpacity(0, 0) + 11, false,
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 285,
                ExpandableListView.getPackedPositionChild(0L) + 13, firstIdOut)
        // The label lets the themed-background branch leave the block early.
        run coordinatorBackground@{
            // When navDoc.id matches neither decoded string, the coordinator gets the nav theme's
            // Background4 background. When it matches either string, the contrast-mode test below
            // picks between the themed background and a color parsed with fallback -1.
            if (!id.equals((firstIdOut[0] as String).intern())) {
                val otherId = navDoc.id
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val secondIdOut = arrayOfNulls<Any>(1)
                decode(charArrayOf(), 2 - View.combineMeasuredStates(0, 0), true,
                        284 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                        9 - Color.blue(0), secondIdOut)
                // A second decoded string is checked only when the first one did not match.
                if (!otherId.equals((secondIdOut[0] as String).intern())) {
                    Themer.applyBackground("view", layoutViews!!.coordinatorLayout,
                            ThemeHelper.getInstance().theme.getNav(navDoc), ContrastModeColor.Background4)
                    return@coordinatorBackground
                }
            }
            if (!contrastMode) {
                layoutViews!!.coordinatorLayout.setBackgroundColor(ThemeHelper.getInstance().parseColor("", -1))
            } else {
                Themer.applyBackground("view", layoutViews!!.coordinatorLayout,
                        ThemeHelper.getInstance().theme.getNav(navDoc), ContrastModeColor.Background4)
            }
        }

        // The empty-state container and texts take contrast-mode colors. Outside contrast mode
        // only the container background is set, and the text colors stay unchanged.
        if (contrastMode) {
            layoutViews!!.noDataContainer.setBackgroundColor(contrastModeHelper.color(ContrastModeColor.Background4, -1))
            layoutViews!!.noDataTitle.setTextColor(contrastModeHelper.color(ContrastModeColor.Foreground1, -1))
            layoutViews!!.noDataDescription.setTextColor(contrastModeHelper.color(ContrastModeColor.Foreground2, -1))
        } else {
            layoutViews!!.noDataContainer.setBackgroundColor(ThemeHelper.getInstance().parseColor("", -1))
        }

        // Reads navigation_bar.background_color from the default theme JSON. -1 is the fallback
        // passed to parseColor.
        val bgColor = themeHelper.parseColor(themeHelper.theme.default.path("navigation_bar").path("background_color").asText(), -1)
        val buttonBgTint = ColorStateList.valueOf(bgColor)
        layoutViews!!.noDataButton.backgroundTintList = buttonBgTint
        layoutViews!!.noDataButton.setTextColor(themeHelper.navigationTitleColor())
    }

    /**
     * Call once per adapter: each call adds another scroll listener and another set of
     * decorations. init must already have set staggeredLayoutManager.
     */
    fun bindAdapter(adapter: BlocksListRecyclerAdapter) {
        layoutViews!!.recyclerView!!.adapter = adapter
        layoutViews!!.recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Skips paging checks while the fragment reports it is busy. Without this, every
                // scroll callback near the end would call loadMore again.
                if (fragment.isBusy()) {
                    return
                }
                try {
                    val currentPageList = adapter.list
                    val itemCount = staggeredLayoutManager!!.spanCount
                    // findLastVisibleItemPositions needs an array with one slot per span, so it is
                    // sized by spanCount.
                    val positions = IntArray(itemCount)
                    staggeredLayoutManager!!.findLastVisibleItemPositions(positions)
                    for (pos in positions.indices) {
                        // Paging triggers when any span's last visible item is the final adapter
                        // item. For example, with 2 spans, 10 items and positions [8, 9], index 9
                        // matches and list[9].nextPage is sent to loadMore. This relies on
                        // adapter.list indices lining up with adapter positions.
                        if (positions[pos] == adapter.itemCount - 1) {
                            val currentBlockList = currentPageList[positions[pos]]
                            if (currentBlockList.nextPage != null) {
                                fragment.loadMore(currentBlockList.nextPage as Map<String, Any>)
                            }
                        }
                    }
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }

            }
        })
        // Decorations are applied in the order they are added: sticky headers, card margins, then
        // the optional divider.
        layoutViews!!.recyclerView!!.addItemDecoration(StickyHeaderDecoration(adapter))
        layoutViews!!.recyclerView!!.addItemDecoration(CardMarginDecoration(adapter))
        // A divider is added only when the nav doc configures one.
        if (navDoc.listDivider != null) {
            layoutViews!!.recyclerView!!.addItemDecoration(DividerDecoration(adapter, navDoc.listDivider))
        }
    }

    fun invalidateItemDecorations() {
        // The safe call covers a nulled recyclerView, but layoutViews itself must still be
        // non-null.
        layoutViews!!.recyclerView?.invalidateItemDecorations()
    }

    fun setAppBarExpanded(expanded: Boolean) {
        layoutViews!!.appBar!!.setExpanded(expanded)
    }

    /**
     * Keeps only the most recent listener. A second call to addOffsetChangedListener overwrites
     * it, so clearReferences would not remove the earlier one.
     */
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    fun addOffsetChangedListener(listener: AppBarLayout.OnOffsetChangedListener) {
        layoutViews!!.appBar!!.addOnOffsetChangedListener(listener)
        offsetChangedListener = listener
    }

    /**
     * Does nothing until the layout manager exists. When it does, the first visible position is
     * written into spanPositions.
     */
    fun updateSpanPositions() {
        val manager = staggeredLayoutManager
        if (manager != null) {
            manager.findFirstVisibleItemPositions(spanPositions)
        }
    }

    fun hideNoData() {
        layoutViews!!.noDataContainer.visibility = View.GONE
    }

    /**
     * Image, title and description are assigned even when null, and each of them fades in. The
     * button is configured only when both buttonText and action are given, and then the write-post
     * FAB is hidden. Otherwise the button keeps its previous text and listener.
     */
    fun showNoData(image: Drawable?, title: String?, description: String?, buttonText: String?, action: AppScriptInfo?) {
        layoutViews!!.noDataContainer.visibility = View.VISIBLE
        layoutViews!!.noDataImage.setImageDrawable(image)
        fadeIn(layoutViews!!.noDataImage)
        layoutViews!!.noDataTitle.text = title
        fadeIn(layoutViews!!.noDataTitle)
        layoutViews!!.noDataDescription.text = description
        fadeIn(layoutViews!!.noDataDescription)
        // The click listener captures action, which runs through the app-scripts executor.
        if (buttonText != null && action != null) {
            layoutViews!!.writePostFab!!.visibility = View.GONE
            layoutViews!!.noDataButton.text = buttonText
            layoutViews!!.noDataButton.setOnClickListener { ServiceLocator.appScriptsExecutor().executeAppScript(action) }
            fadeIn(layoutViews!!.noDataButton)
        }
    }

    /**
     * Loads the header image only when the nav doc has a parallax header with a non-empty URL.
     * HeaderImageLoadListener then limits the header's height.
     */
    private fun loadParallaxHeader() {
        if (navDoc.parallaxHeader != null) {
            val parallaxHeader = navDoc.parallaxHeader
            if (!TextUtils.isEmpty(parallaxHeader.imageUrl)) {
                ImageLoader.loadImageWithListener(parallaxHeader.imageUrl, layoutViews!!.headerImage, HeaderImageLoadListener(this))
            }
        }
    }

    fun setUpNavigationBarActions() {
        // The elapsed CPU time only feeds the sign term of decode's offset argument.
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val firstIdOut = arrayOfNulls<Any>(1)
        decode(charArrayOf(), 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), true,
                283 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8, firstIdOut)
        // The collapsing layout's scroll flags are cleared unless navDoc.id matches one of the two
        // decoded strings. With flags set to 0, the header no longer collapses or scrolls away
        // with the list.
        if ((firstIdOut[0] as String).intern() != navDoc.id) {
            val secondIdOut = arrayOfNulls<Any>(1)
            decode(charArrayOf(), 11 - (ViewConfiguration.getTapTimeout() shr 16), false,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 282,
                    (ViewConfiguration.getScrollBarSize() shr 8) + 13, secondIdOut)
            if ((secondIdOut[0] as String).intern() != navDoc.id) {
                (layoutViews!!.collapsingLayout.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
            }
        }

        // If several actions share a path, the last matching one wins.
        val navActions = navDoc.navigationBarActions
        var composePost: NavigationBarAction? = null
        var scanLead: NavigationBarAction? = null
        for (act in navActions) {
            if ("actions/compose-post" == act.path) {
                composePost = act
            }
            if ("actions/scan-lead" == act.path) {
                scanLead = act
            }
        }
        // The write-post container depends only on compose-post, while the FAB shows for either
        // action.
        layoutViews!!.writePostContainer.visibility = if (composePost != null) View.VISIBLE else View.GONE
        layoutViews!!.writePostFab!!.visibility = if (composePost != null || scanLead != null) View.VISIBLE else View.GONE
        // Compose-post takes priority over scan-lead. Both are captured when this method runs, so
        // later changes to navDoc need another call.
        layoutViews!!.writePostFab!!.setOnClickListener { (composePost ?: scanLead)?.let { ServiceLocator.appScriptsExecutor().executeAppScript(it) } }


        // The container gets the Background3 color only in contrast mode; otherwise its background
        // is left as it was.
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            val primaryColor = contrastModeHelper.color(ContrastModeColor.Background3, Color.WHITE)
            layoutViews!!.writePostContainer.setBackgroundColor(primaryColor)
            layoutViews!!.writePostFab!!.backgroundTintList = ColorStateList.valueOf(primaryColor)
        } else {
            layoutViews!!.writePostFab!!.backgroundTintList = ColorStateList.valueOf(contrastModeHelper.color(ContrastModeColor.Primary, Color.WHITE))
        }

        val contrastMode = contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default
        val themePath = themeHelper.theme.default.path("navigation_bar")
        // Outside contrast mode the FAB tint comes from the theme's
        // navigation_bar.background_color, with white as the fallback.
        val fabBgColor  = if(contrastMode){
            contrastModeHelper.color(ContrastModeColor.Primary, Color.WHITE)
        } else {
            themeHelper.parseColor(themePath.path("background_color").asText(), Color.WHITE)
        }
        layoutViews!!.writePostFab!!.backgroundTintList = ColorStateList.valueOf(fabBgColor)

        // The icon tint comes from the navigation bar title font color, or Foreground1 in contrast
        // mode, so the icon contrasts with the FAB background.
        val fabImageColor = if(contrastMode){
            contrastModeHelper.color(ContrastModeColor.Foreground1, Color.BLACK)
        } else {
            themeHelper.parseColor(themePath.path("title").path("font_color").asText(), Color.WHITE)
        }
        layoutViews!!.writePostFab!!.imageTintList = ColorStateList.valueOf(fabImageColor)

        // Without a compose-post action, the header's bottom margin is zeroed. The avatar and
        // post-button setup below is then skipped, so the post button keeps no text or listener
        // from this method.
        if (composePost == null) {
            (layoutViews!!.headerImage.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
            return
        }
        // A null URL means there is no active event, and the avatar falls back to initials.
        val imgUrl = profilePhotoUrl()
        if (imgUrl != null) {
            // The photo loads unless it is the placeholder file and the session asks for initials.
            // A load failure also falls back to initials.
            if (!imgUrl.contains("icon.nophoto/file.png") || !Injection.eventSession().shouldShowInitials) {
                ImageLoader.loadImageWithFlag(imgUrl, layoutViews!!.profilePicture, null, false, object: ImageLoader.ImageLoadListener() {
                    override fun onLoadingFailed(failReason: Exception?) {
                        super.onLoadingFailed(failReason)
                        showInitialsAvatar()
                    }
                })
            } else {
                showInitialsAvatar()
            }
        } else {
            showInitialsAvatar()
        }

        // The button text comes from the lang lookup for the key feed.write_a_post. The click
        // action follows the same priority as the FAB.
        layoutViews!!.postButton!!.text = lang.translate("feed.write_a_post")
        layoutViews!!.postButton!!.setOnClickListener { (composePost ?: scanLead)?.let { ServiceLocator.appScriptsExecutor().executeAppScript(it) } }
    }

    /**
     * Does nothing when there are no initials (no active event). Otherwise it sets the initials
     * drawable as the profile picture's background.
     */
    private fun showInitialsAvatar() {
        val initials = representationInitials() ?: return
        layoutViews!!.profilePicture.setBackground(InitialsDrawables.forInitials(initials))
    }

    /**
     * Sizes are captured now and the listener waits for a layout pass that changes them, then
     * removes itself, so the padding is applied once. In landscape, the content width is scaled by
     * screenY/screenX. For example, a 1920-wide list on a 1920x1080 screen gets x = 1920 / 1.777…
     * = 1080, so 420 px of padding on each side.
     */
    private fun adjustThinColumnPadding() {
        val rootView: View = layoutViews!!.recyclerView!!
        if (navDoc.isLandscapeColumnThin) {
            val width = rootView.width
            val height = rootView.height
            rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes that leave the size unchanged are ignored, and the listener
                    // stays registered until the size changes.
                    if (rootView.width == width && rootView.height == height) {
                        return
                    }
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // A fragment that is no longer added has no usable activity, so no padding is
                    // applied in that case.
                    if (fragment != null && fragment.isAdded()) {
                        val display = fragment.activity!!.windowManager.defaultDisplay
                        val size = Point()
                        display.getSize(size)
                        val screenX = size.x
                        val screenY = size.y
                        if (screenX > screenY) {
                            val x = (rootView.width / (screenX.toDouble() / screenY)).toInt()
                            val sidePadding = (rootView.width - x) / 2
                            rootView.setPadding(sidePadding, 0, sidePadding, 0)
                            return
                        }
                        // Portrait or square screens get no side padding.
                        rootView.setPadding(0, 0, 0, 0)
                    }
                }
            })

        } else {
            rootView.setPadding(0, 0, 0, 0)
        }

    }

    /**
     * Views that clearReferences nulls are nullable vars. The others are asserted non-null at
     * lookup, so a layout without one of them fails at construction.
     */
    inner class LayoutViews(view: View) : ViewHolders.ViewHolder(view) {

        val coordinatorLayout: ViewGroup = view.findViewById(com.prirero.wipo.R.id.blocks_coordinator_layout)!!
        var appBar: AppBarLayout? = view.findViewById(com.prirero.wipo.R.id.appbar)
        val headerImage: ImageView = view.findViewById(com.prirero.wipo.R.id.header_image)!!
        var swipeRefreshLayout: RefreshLayout? = view.findViewById(com.prirero.wipo.R.id.swipeRefreshLayout)
        val collapsingLayout: CollapsingLayout = view.findViewById(com.prirero.wipo.R.id.collapsing_layout)!!
        var recyclerView: RecyclerView? = view.findViewById(com.prirero.wipo.R.id.rvBlocks)
        val newBlocksButton: TextView = view.findViewById(com.prirero.wipo.R.id.btnNewBlocks)!!
        var writePostContainer: ViewGroup = view.findViewById(com.prirero.wipo.R.id.write_a_post_container)!!
        var writePostFab: FloatingActionButton? = view.findViewById(com.prirero.wipo.R.id.write_a_post_fab)
        var postButton: MaterialButton? = view.findViewById(com.prirero.wipo.R.id.postButton)
        var profilePicture: ImageView = view.findViewById(com.prirero.wipo.R.id.profile_picture)!!
        val noDataImage: ImageView = view.findViewById(com.prirero.wipo.R.id.noDataImg)!!
        val noDataTitle: TextView = view.findViewById(com.prirero.wipo.R.id.no_data_title)!!
        val noDataDescription: TextView = view.findViewById(com.prirero.wipo.R.id.no_data_description)!!
        val noDataButton: Button = view.findViewById(com.prirero.wipo.R.id.no_data_button)!!
        val noDataContainer: ViewGroup = view.findViewById(com.prirero.wipo.R.id.noDataCL)!!

    }

    init {
        // The column count comes from the nav doc: landscape uses landscapeColumnCount and every
        // other orientation uses portraitColumnCount.
        staggeredLayoutManager = StaggeredGridLayoutManager(if (fragment.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) navDoc.portraitColumnCount else navDoc.landscapeColumnCount, StaggeredGridLayoutManager.VERTICAL)
        layoutViews!!.recyclerView!!.layoutManager = staggeredLayoutManager
        val dH = Dimensions.dpToPx(doc.listPadding.horizontal)
        val dV = Dimensions.dpToPx(doc.listPadding.vertical)
        // 16 dp converted to pixels is passed as PaddingDecoration's third argument.
        val dEdgeunderFAB = Dimensions.dpToPx(16.0f)
        layoutViews!!.recyclerView!!.addItemDecoration(PaddingDecoration(dH.toInt(), dV.toInt(), dEdgeunderFAB.toInt()))
        (layoutViews!!.recyclerView!!.itemAnimator!!).changeDuration = 0
        if (doc.isPullToRefreshEnabled) {
            layoutViews!!.swipeRefreshLayout!!.setOnRefreshListener {
                // When offline, the spinner is stopped at once instead of starting a refresh that
                // cannot load.
                if (!NetworkInfo.isOnline()) {
                    layoutViews!!.swipeRefreshLayout!!.isRefreshing = false
                } else {
                    fragment.refreshPage()
                }
            }
        } else {
            // With pull-to-refresh off, the swipe gesture is disabled, but the color scheme below
            // is still set.
            layoutViews!!.swipeRefreshLayout!!.isEnabled = false
        }
        layoutViews!!.swipeRefreshLayout!!.setColorSchemeColors(Themer.primaryColor().toInt())
        // Padding setup comes last, after the grid and decoration have been attached to the
        // recycler view.
        loadParallaxHeader()
        adjustThinColumnPadding()
    }

    companion object {
        /**
         * Passed as the second int argument to the reflectively found character-mapping method.
         */
        private const val DECODE_KEY = 1206388464
        /**
         * Source bytes read by decodeMethodName when it builds reflective method names.
         */
        private val METHOD_NAME_DATA: ByteArray? = byteArrayOf()

        /**
         * Returns null without an active event. Otherwise it builds the photo path from the
         * event's pid.
         */
        private fun profilePhotoUrl(): String? {
            val session = Injection.eventSession()
            if (session.hasActiveEvent) {
                val event = session.event
                return StringBuilder().append(event.pid).append("-photo/photo").toString()
            }
            return null
        }

        private fun representationInitials(): String? {
            val session = Injection.eventSession()
            // Returns null when there is no active event, and otherwise derives initials from the
            // representation name.
            val event = if (session.hasActiveEvent) session.event else return null
            return NameUtils.from(event.representationName)
        }

        // Decodes an obfuscated string; the character mapping and index stepping run through reflectively resolved helpers.
        private fun decode(encoded: CharArray, rotation: Int, reverse: Boolean, offset: Int, length: Int, out: Array<Any?>) {
            // Each output char starts as offset plus the encoded char code, and a static (int,
            // int) method found by reflection then maps it with DECODE_KEY. A second reflected
            // method receives the shared DecodeState. The loop relies on that call to advance
            // state.index, since nothing else increments it. Rotation and reversal follow.
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = encoded[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val value = chars[position]
                val mapped: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = DECODE_KEY
                    args[0] = value.code
                    // Looked-up methods are cached under fixed integer keys, so loadClass and
                    // getMethod run only on the first miss.
                    var method = DecoderSupport.methodCache.get(2084046920)
                    if (method == null) {
                        val owner = DecoderSupport.loadClass(4 - TextUtils.indexOf("", ""),
                                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                1151 - (ViewConfiguration.getTapTimeout() shr 16)) as Class<*>
                        val start: Byte = -1
                        val count = (start + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        // The method name is built by decodeMethodName into a one-slot array.
                        decodeMethodName(start.toShort(), count.toShort(), count.toInt(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        DecoderSupport.methodCache.put(2084046920, method)
                    }
                    mapped = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown exceptions, so the cause is rethrown when present.
                    throw e.cause ?: e
                }
                chars[position] = mapped
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = DecoderSupport.methodCache.get(-1533417661)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = DecoderSupport.loadClass(4 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                1017 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)) as Class<*>
                        val start: Byte = -1
                        val count = (start + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(start.toShort(), count.toShort(), (count + 1).toByte().toInt(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        DecoderSupport.methodCache.put(-1533417661, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places. For example, "abcde" with a shift of 2 copies "ab"
            // to the end and "cde" to the front, giving "cdeab". rotation must not exceed length,
            // or arraycopy throws.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal also advances state.index through the same reflected method, which is
            // shared by cache key with the first loop.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = DecoderSupport.methodCache.get(-1533417661)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val owner = DecoderSupport.loadClass(4 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                    TextUtils.getOffsetBefore("", 0) + 1017) as Class<*>
                            val start: Byte = -1
                            val count = (start + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(start.toShort(), count.toShort(), (count + 1).toByte().toInt(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            DecoderSupport.methodCache.put(-1533417661, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The caller reads the result from out[0] and casts it to String.
            out[0] = String(chars)
        }

        /**
         * Writes last+1 bytes, where last is count*4, and reads them as ISO-8859-1. The first byte
         * is 66 minus shift, and each later byte subtracts the next METHOD_NAME_DATA byte,
         * starting at index start+5.
         */
        private fun decodeMethodName(start: Short, count: Short, shift: Int, out: Array<Any?>) {
            val data = METHOD_NAME_DATA
            var value = 66 - shift
            var position = start + 4
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var index = -1
            if (data == null) {
                index = -1
                value = -position + last
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = -data!![position] + value
            }
        }
    }

}
