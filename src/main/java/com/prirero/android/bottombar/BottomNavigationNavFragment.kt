/*
 * Hosts the bottom navigation bar: at creation it reads a BottomNavDoc from a settings map, then
 * builds the tabs, their enabled states, badges and the checked tab from BottomNavigationViewModel
 * LiveData streams. Taps go to the view model, and reselecting a tab pops the NavController back
 * stack. A destination listener keeps the checked tab in step with navigation. Reload broadcasts
 * and the triggerEvent stream clear the menu so the navItems stream can rebuild it. Colours come
 * from the contrast palette or the nav theme JSON, and the listeners and local receiver added
 * while the view is created are removed in onDestroyView.
 */
package com.prirero.android.bottombar

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.material.R as MaterialR
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.prirero.android.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.bottombar.data.BottomNavItem
import com.prirero.android.fragments.NavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.BottomNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.ReloadTriggers
import androidx.core.graphics.ColorUtils as AlphaColors
import common.ServiceLocator as AppInvoker
import com.google.android.material.snackbar.Snackbar as AppSnackbar
import com.google.android.material.bottomnavigation.BottomNavigationView as BottomBarView
import o.ReflectionCache
import o.DecodeState
import app.DelayedUpdateReceiver as DocumentReloadReceiver
import common.ErrorLogger
import app.ImageLoader
import app.Injection as Injector
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcasts
import common.NavPresenter
import androidx.navigation.NavController as NavigationController
import androidx.navigation.NavDestination as NavigationDestination
import shared.CallContext
import shared.NativeBridge as StateChecks
import util.addInsetsListener
import common.addSystemWindowMargins
import java.lang.reflect.Method

/**
 * A NavFragment typed to BottomNavDoc that turns off the toolbar and offers no options menu, so
 * its view holds only the bar and a snackbar host.
 */
open class BottomNavigationNavFragment : NavFragment<BottomNavDoc, NavPresenter<*, *>>() {

    /**
     * Scoped to this fragment through viewModels(), so it outlives view recreation and keeps item
     * states, badges and the selected position across configuration changes.
     */
    private val viewModel: BottomNavigationViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * which is why the destination listener checks isInitialized first.
     */
    lateinit var bottomNavigationView: BottomBarView
    /**
     * Holds the most recent snackbar from displaySnackbar so that dismissSnackbar can hide it when
     * a NAV_EVENT broadcast arrives.
     */
    private var snackbar: AppSnackbar? = null
    /**
     * Parent view for snackbars; it stays null until onCreateView finds it in the layout.
     */
    private var snackbarContainer: CoordinatorLayout? = null

    /**
     * Colours used by showBadge; they stay 0 (fully transparent) until a theming method calls the
     * setters. themeViews runs in onViewCreated, and LiveData only delivers once the view
     * lifecycle has started, so the first badge events already see themed colours.
     */
    private var badgeBackgroundColor: Int = 0
    private var badgeTextColor: Int = 0

    /**
     * Decremented when a tab icon fails to load, so UI tests waiting on this resource are not held
     * up by a broken image.
     */
    private val espressoIdlingResource = Injector.provideIdlingResource()

    /**
     * Hides any snackbar that is still showing whenever a NAV_EVENT broadcast comes through
     * LocalBroadcastManager.
     */
    private val navEventReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            dismissSnackbar()
        }
    }

    /**
     * Builds the nav doc: it fetches a settings map, rebuilds the key of this fragment's section,
     * converts that section to BottomNavDoc with Jackson, and stores the result.
     */
    private fun setupNavDoc() {
        // The dispatch result is cast to Map, so any other type throws ClassCastException here,
        // before super.onCreate has run.
        val settingsJson = AppInvoker.dispatch(
            arrayOf<Any?>(AppInvoker.current.resolve()),
            1956949465,
            -1956949463,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 1256475214
        ) as Map<*, *>

        // These five inputs to decodeString are computed from platform calls at run time; together
        // with the companion's tables they decide which key string is written into key[0].
        val offset = Color.red(0) + 1792527871
        val xorKey = (18 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()
        val threadTime = SystemClock.currentThreadTimeMillis()
        val step = 1324331391 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
        val lookup = TextUtils.indexOf("", "", 0) - 9
        val shift = TextUtils.indexOf("", "", 0).toShort()
        val key = arrayOfNulls<Any>(1)
        decodeString(offset, xorKey, step, lookup, shift, key)

        // Reads the nav section under the rebuilt key; intern() returns the pooled copy and does
        // not change how the map lookup matches. A missing key yields null here.
        val mapData = settingsJson[(key[0] as String).intern()] as Map<*, *>?

        val bottomNavDoc = ObjectMapperFactory.getObjectMapper()
            .convertValue(mapData, BottomNavDoc::class.java)

        // Both setters receive the same instance, so the fragment field and its arguments bundle
        // hold the same nav doc.
        setNavDoc(bottomNavDoc)
        setArgumentsNavDoc(bottomNavDoc)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the nav doc is already set while the base class's onCreate
        // executes; the view model is initialised only after that.
        setupNavDoc()
        super.onCreate(savedInstanceState)
        viewModel.initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before the view is inflated so the base class never treats this screen as having a
        // toolbar.
        hasToolbar = false

        val root = inflater.inflate(R.layout.fragment_bottom_nav, container, false)
        // The !! turns a layout without bottom_navigation into an immediate NullPointerException,
        // rather than a failure later in subscribe.
        bottomNavigationView = root.findViewById<BottomBarView>(R.id.bottom_navigation)!!
        snackbarContainer = root.findViewById(R.id.snackbarContainer)

        // Registered on the application-context LocalBroadcastManager singleton; onDestroyView
        // unregisters from the same instance, so each view lifecycle adds and removes exactly one
        // registration.
        LocalBroadcasts.getInstance(requireContext().applicationContext)
            .registerReceiver(navEventReceiver, IntentFilter(NAV_EVENT))

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // subscribe runs before themeViews, and all of its observers are tied to
        // viewLifecycleOwner, so they are dropped together with the view.
        subscribe()
        themeViews()
        bottomNavigationView.addInsetsListener(::addSystemWindowMargins)

        (activity as? PrireRoActivity)?.navController?.addOnDestinationChangedListener(destinationChangedListener)
    }

    private fun subscribe() {
        // The menu is rebuilt asynchronously, so a states list whose size differs from the current
        // item count is ignored. For example, four states against three items change nothing, and
        // addBottomBarItem reapplies states once the counts match.
        viewModel.itemStates()
            // num items can change on the fly: if not ready, skip
            .observe(viewLifecycleOwner, { entries ->
                (if (entries.size != bottomNavigationView.menu.size()) {
                    listOf()
                } else {
                    entries
                }).forEach { menuItem ->
                    val enabled = menuItem is BottomNavigationViewModel.ItemState.Enabled
                    with(bottomNavigationView.menu) {
                        getItem(menuItem.position).isEnabled = enabled
                        getItem(menuItem.position).isCheckable = enabled
                    }
                }
            })

        // Events for a position past the end of the menu are dropped; with four items, an event
        // for position 4 is ignored. Show adds or updates the badge with its count, and any other
        // event removes it.
        viewModel.observeBadgeEvents()
            .observe(viewLifecycleOwner, {
                if (bottomNavigationView.menu.size() > it.position) {
                    val id = bottomNavigationView.menu.getItem(it.position).itemId
                    when (it.event) {
                        BottomNavigationViewModel.BadgeEvent.Event.Show -> showBadge(id, it.count)
                        else -> removeBadge(id)
                    }
                }
            })

        // Clearing here leaves the menu empty until the next navItems emission adds the items
        // again.
        viewModel.triggerEvent()
            .observe(
                viewLifecycleOwner, {
                    this.clearBottomBarMenu()
                }
            )

        // Items are added in list order, and addBottomBarItem stops at five. Listeners are set
        // again on each emission, replacing the earlier ones. The checked tab comes from
        // tabFragmentIds for the view model's selected position, and a missing entry leaves no tab
        // checked.
        viewModel.navItems()
            .observe(
                viewLifecycleOwner, {
                    values ->
                    for (item in values) { addBottomBarItem(item) }
                    initListeners()

                    val destinationId = BottomNavigationViewModel.tabFragmentIds[viewModel.selectedPosition()]
                    setCheckedItem(destinationId)
                }
            )
    }

    /**
     * A null id is mapped to -1; findItem returns null for an id that is not in the menu, so the
     * safe call leaves every item unchecked.
     */
    private fun setCheckedItem(id: Int?) {
        val item = bottomNavigationView.menu.findItem(id ?: -1)
        item?.isChecked = true
    }

    private fun initListeners() {
        // The Boolean from selectTab is passed back to BottomNavigationView, which marks the tab
        // selected only when it is true. Tabs are matched by title, so two tabs with the same
        // title cannot be told apart.
        bottomNavigationView.setOnNavigationItemSelectedListener {
            viewModel.selectTab(it.title.toString())
        }

        // Reselecting a tab pops the back stack to the entry just above home, which keeps the
        // stack rooted on home.
        bottomNavigationView.setOnNavigationItemReselectedListener {
            try {
                when (it.itemId) {
                    // For the home tab, the native check must return true before anything is
                    // popped; false ends the handler with the stack unchanged.
                    R.id.fragment_home -> {
                        val args = arrayOfNulls<Any>(1)
                        args[0] = CallContext.current()
                        if (!(StateChecks.native_onBookmarkMouseUpEvent(args, 1141317930, -1141317930, System.identityHashCode(args[0])) as Boolean)) {
                            return@setOnNavigationItemReselectedListener
                        }
                    }
                }

                val backStack = NavHostFragment.findNavController(this).currentBackStack.value
                // A stack of two entries or fewer has nothing above home to pop.
                when (backStack.size) {
                    0, 1, 2 -> return@setOnNavigationItemReselectedListener
                }

                // pop back to the entry right above the home destination
                val homeIndex = backStack.indexOfFirst { entry -> entry.destination.id == R.id.fragment_home }
                // Example: for a stack of graph, home, A, B, homeIndex is 1, so the target is A
                // and the pop below leaves graph, home, A.
                val destinationId = backStack[homeIndex + 1].destination.id

                val navController = NavHostFragment.findNavController(this)
                // inclusive = false keeps the target entry, and saveState = false discards the
                // popped entries' state; false means no matching entry was found.
                if (!navController.popBackStack(destinationId, false, false)) {
                    return@setOnNavigationItemReselectedListener
                }
            } catch (exception: Exception) {
                // Any exception during reselection is logged instead of rethrown, so a failed pop
                // leaves the current screen in place.
                ErrorLogger.log(exception)
            }
        }
    }

    /**
     * Clearing both listeners stops the view from calling back into the fragment after its view is
     * destroyed.
     */
    private fun unregisterListeners() {
        bottomNavigationView.setOnNavigationItemSelectedListener(null)
        bottomNavigationView.setOnNavigationItemReselectedListener(null)
    }

    override fun onDestroyView() {
        // Undoes what onCreateView and onViewCreated added: the destination listener, the item
        // listeners and the local broadcast receiver.
        super.onDestroyView()
        (activity as? PrireRoActivity)
            ?.navController?.removeOnDestinationChangedListener(destinationChangedListener)

        unregisterListeners()
        LocalBroadcasts.getInstance(requireContext().applicationContext)
            .unregisterReceiver(navEventReceiver)
    }

    /**
     * A getter, so every read builds a new receiver object; both callbacks forward to the
     * fragment's own methods, which clear the menu and reload.
     */
    override val appReloadReceiver: BaseAppReloadReceiver get() = object : DocumentReloadReceiver() {
        override fun onNotify() = this@BottomNavigationNavFragment.onNotify()

        override fun onDocumentChanged(changedDocs: List<HashMap<String, Any>>) =
            this@BottomNavigationNavFragment.onDocumentChanged(changedDocs)

        // Only delegates to the base receiver.
        override fun onReceive(context: Context, intent: Intent) {
            super.onReceive(context, intent)
        }
    }

    protected fun onDocumentChanged(changedDocs: List<HashMap<String, Any>>) {
        // The menu is cleared first so the reloaded items start from an empty menu instead of
        // stacking on the old ones and reaching the five-item limit.
        clearBottomBarMenu()
        viewModel.reloadNavItems()
    }

    protected fun onNotify() {
        // A plain notify follows the same clear-then-reload path as a document change.
        clearBottomBarMenu()
        viewModel.reloadNavItems()
    }

    override val reloadTriggers: ReloadTriggers get() {
        // Adds the nav doc's id to the inherited triggers, so a change to that document causes a
        // reload; the cast throws if navDoc is not a BottomNavDoc.
        val triggers = super.reloadTriggers

        // Leaves the ReloadTriggers unchanged if there is no nav doc
        val navDoc = navDoc ?: return triggers

        triggers.addDocId((navDoc as BottomNavDoc).id)

        return triggers
    }

    fun displaySnackbar(message: String?, duration: Int, callback: BaseTransientBottomBar.BaseCallback<AppSnackbar>?) {
        // The !! operators throw NullPointerException if this is called before onCreateView or
        // with a null message. The callback is attached before show() so it sees the show event,
        // and the new snackbar replaces the stored reference without dismissing the earlier one.
        snackbar = AppSnackbar.make(snackbarContainer!!, message!!, duration).let { snackbar ->
            callback?.let {
                snackbar.addCallback(it)
            }
            snackbar.show()
            snackbar
        }
    }

    private fun dismissSnackbar() {
        snackbar?.let {
            // Only snackbars that are shown or queued are dismissed; one that has already finished
            // is left alone.
            if (it.isShownOrQueued) {
                it.dismiss()
            }
        }
    }

    private fun clearBottomBarMenu() {
        // A failure to clear is logged and leaves the menu as it was.
        try {
            bottomNavigationView.menu.clear()
        } catch (exception: Exception) {
            ErrorLogger.log(exception)
        }
    }

    private fun addBottomBarItem(item: BottomNavItem) {
        // BottomNavigationView accepts at most five items, so later items are skipped silently.
        // getValue throws NoSuchElementException when the position has no fragment id, and the
        // position also sets the menu order.
        if (bottomNavigationView.menu.size() < 5) {
            val itemMenuId = BottomNavigationViewModel.tabFragmentIds.getValue(item.position)

            val menuItem = bottomNavigationView.menu.add(
                0,
                itemMenuId,
                item.position,
                item.title
            )
            // The stored state is applied only when the list size equals the item count after this
            // add. For example, with three states, adding the second item compares 3 to 2 and
            // skips.
            viewModel.itemStates().value?.takeIf { it.size == bottomNavigationView.menu.size() }?.getOrNull(item.position)?.let {
                val enabled = it is BottomNavigationViewModel.ItemState.Enabled
                menuItem.isEnabled = enabled
                menuItem.isCheckable = enabled
            }

            // The icon loads asynchronously with a 0 by 0 size. The callback moves to the UI
            // thread before touching the menu and applies the state again, because states may have
            // arrived while the image was loading.
            ImageLoader.preloadImage(item.imgUrl, requireContext(), 0, 0, object : ImageLoader.ImageLoadListener() {
                override fun onLoadingComplete(drawable: Drawable?) {
                    super.onLoadingComplete(drawable)
                    activity?.runOnUiThread {
                        // A null drawable leaves the item without an icon, but the state is still
                        // applied.
                        if (drawable != null) {
                            menuItem.icon = drawable
                        }
                        viewModel.itemStates().value?.takeIf { it.size == bottomNavigationView.menu.size() }?.getOrNull(item.position)?.let {
                            val enabled = it is BottomNavigationViewModel.ItemState.Enabled
                            menuItem.isEnabled = enabled
                            menuItem.isCheckable = enabled
                        }
                    }
                }

                override fun onLoadingFailed(e: Exception?) {
                    super.onLoadingFailed(e)
                    espressoIdlingResource.decrement()
                }
            })
        }
    }

    fun themeViews() {
        // The Default appearance reads colours from the nav theme JSON; every other appearance
        // uses the contrast palette.
        when (contrastModeHelper.appearance) {
            ContrastModeHelper.Appearance.Default -> themeViewsForDefaultMode()
            else -> themeViewsForContrastMode()
        }
    }

    private fun themeViewsForContrastMode() {
        // In contrast mode, Background3 colours the bar, the system navigation bar and the badge
        // background; Foreground1 is the badge text, Primary the active item and Foreground2 the
        // inactive one.
        val backgroundColor = contrastModeHelper.color(ContrastModeColor.Background3)
        setBottomBarBackgroundColor(backgroundColor)

        (activity as? PrireRoActivity)?.applyNavigationBarColor(backgroundColor)
        setBadgeBackgroundColor(backgroundColor)
        setBadgeTextColor(contrastModeHelper.color(ContrastModeColor.Foreground1))
        val activeColor = contrastModeHelper.color(ContrastModeColor.Primary)
        val inactiveColor = contrastModeHelper.color(ContrastModeColor.Foreground2)

        setBottomBarColor(activeColor, inactiveColor)
    }

    private fun themeViewsForDefaultMode() {
        val themeHelper = ThemeHelper.getInstance()
        // Each key under navigation_tab_bar is optional, and a missing key leaves the current
        // colour as it is.
        val node: JsonNode = navThemeDirectives.path("navigation_tab_bar") ?: return
        if (node.has("background_color")) {
            val backgroundColor = themeHelper.parseColor(node.path("background_color").asText())
            setBottomBarBackgroundColor(backgroundColor)

            (activity as? PrireRoActivity)?.applyNavigationBarColor(backgroundColor)
        }

        if (node.has("badge_background")) {
            setBadgeBackgroundColor(themeHelper.parseColor(node.path("badge_background").asText()))
        }

        if (node.has("badge_text")) {
            setBadgeTextColor(themeHelper.parseColor(node.path("badge_text").asText()))
        }

        // Item colours are set only when both keys exist, because the state list in
        // setBottomBarColor needs both colours.
        if (node.has("item_active") && node.has("item_inactive")) setBottomBarColor(
            themeHelper.parseColor(node.path("item_active").asText()),
            themeHelper.parseColor(node.path("item_inactive").asText())
        )
    }

    private fun showBadge(resId: Int, value: Int) {
        // the default Badge style's badge of the item, made on first use
        val badgeDrawable: BadgeDrawable = bottomNavigationView.getOrCreateBadge(resId)

        // same vertical offset with and without text
        val offset = (BADGE_VERTICAL_OFFSET_DP * Resources.getSystem().displayMetrics.density).toInt()
        // 6dp converted with the system display density, not the view's; at density 2.0 that is 12
        // px, and toInt() truncates 16.5 to 16 at density 2.75.
        badgeDrawable.verticalOffsetWithoutText = offset
        badgeDrawable.verticalOffsetWithText = offset
        badgeDrawable.backgroundColor = badgeBackgroundColor
        badgeDrawable.badgeTextColor = badgeTextColor
        // A count of zero or less leaves the badge's number as it was, which is no number on a
        // freshly created badge, so it shows as a plain dot.
        if (value > 0) badgeDrawable.number = value
    }

    private fun removeBadge(resId: Int) {
        bottomNavigationView.removeBadge(resId)
    }

    fun setBottomBarBackgroundColor(color: Int?) {
        if (color == null) {
            // defaults to white
            bottomNavigationView.setBackgroundColor(-1)

            return
        }
        // Non-null colours are applied as they are, alpha included.
        bottomNavigationView.setBackgroundColor(color)
    }

    fun setBadgeBackgroundColor(color: Int?) {
        // A null colour falls back to -65536, which is 0xFFFF0000, opaque red.
        badgeBackgroundColor = color ?: -65536
    }

    fun setBadgeTextColor(color: Int?) {
        // A null colour falls back to -1, which is 0xFFFFFFFF, opaque white.
        badgeTextColor = color ?: -1
    }

    fun setBottomBarColor(activeColor: Int?, inactiveColor: Int?) {
        // Does nothing unless both colours are given, so the bar keeps its current tint.
        if (activeColor == null || inactiveColor == null) {
            return
        }

        // ColorStateList uses the first spec that matches, so the disabled spec comes first and a
        // disabled item never shows the active colour. Disabled items get the inactive colour at
        // alpha 128: 0xFF757575 becomes 0x80757575.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(AlphaColors.setAlphaComponent(inactiveColor, 128), activeColor, inactiveColor)
        )

        // The same list tints both the icons and the labels, so they always change together.
        bottomNavigationView.setItemIconTintList(colorStateList)
        bottomNavigationView.setItemTextColor(colorStateList)
    }

    override fun providesOptionsMenu(): Boolean {
        // The bar adds no options menu items.
        return false
    }

    /**
     * Does nothing here; menu reloads run through onNotify and onDocumentChanged.
     */
    override fun onReloadTriggered() {
    }

    companion object {
        const val NAV_EVENT = ""

        const val BOTTOM_NAV_INDEX_ITEM_UNDEFINED: Int = -1
        const val BADGE_VERTICAL_OFFSET_DP = 6
        const val TAPPED_ON_ALREADY_ACTIVE_ITEM = ""

        /**
         * XORed with table entries and with the stored ints before they are used in decodeString.
         */
        private const val DECODE_MASK = 0x5e6a12071e9f99eaL

        /**
         * Shared by every instance, because they live in the companion; initDecodeTables fills
         * them when the class loads.
         */
        private var decodeKey = 0
        private var decodeOffset = 0
        private var decodeSeed = 0
        private var encodedShorts: ShortArray? = null
        private var encodedBytes: ByteArray? = null
        private val nameBytes: ByteArray? = byteArrayOf()

        init {
            // Runs once when the companion is initialised, before any decodeString call.
            initDecodeTables()
        }

        internal fun initDecodeTables() {
            decodeOffset = -1950897173
            encodedBytes = byteArrayOf()
            decodeKey = 513776113
            decodeSeed = -1349527782
        }

        // Rebuilds an encoded string from the tables above and stores it in out[0]
        private fun decodeString(offset: Int, xorKey: Byte, step: Int, lookup: Int, shift: Short, out: Array<Any?>) {
            // First gets a length, then appends characters one at a time into builder, with state
            // tracking the table index, the previous character and the count.
            val state = DecodeState()
            val builder = StringBuilder()
            val key = decodeKey
            // The length comes from a method found by reflection and cached in ReflectionCache
            // under an integer key, so the class load and the name lookup happen only on the first
            // call.
            var length = try {
                var method = ReflectionCache.methods.get(-738004212)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        23 - TextUtils.getTrimmedLength(""),
                        Color.blue(0).toChar(),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 373
                    ) as Class<*>
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first, second.toInt(), (second + 1).toByte().toInt(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-738004212, method)
                }
                (method as Method).invoke(null, lookup, key) as Int
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so the called method's own exception reaches
                // the caller.
                throw e.cause ?: e
            }

            // A reflective result of -1 switches to reading the length from the encoded tables,
            // and extra moves the starting index by one.
            val extra = if (length == -1) 1 else 0
            if (extra != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val transformed = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val value = bytes[index]
                        transformed[index] = try {
                            var method = ReflectionCache.methods.get(-504683053)
                            if (method == null) {
                                val distance = PointF.length(0.0f, 0.0f)
                                val owner = ReflectionCache.loadClass(
                                    4 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 732
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first, second.toInt(), second.toInt(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-504683053, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = transformed
                }
                if (bytes != null) {
                    val source = encodedBytes
                    val indexKey = decodeOffset
                    val position = try {
                        var method = ReflectionCache.methods.get(-738004212)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                TextUtils.getOffsetBefore("", 0) + 23,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                372 - MotionEvent.axisFromString("")
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first, second.toInt(), (second + 1).toByte().toInt(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-738004212, method)
                        }
                        (method as Method).invoke(null, offset, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![position].toLong() xor DECODE_MASK).toInt().toByte() +
                        (decodeKey.toLong() xor DECODE_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((encodedShorts!![offset + (decodeOffset.toLong() xor DECODE_MASK).toInt()].toLong() xor DECODE_MASK)
                        .toInt().toShort() + (decodeKey.toLong() xor DECODE_MASK).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips the loop, so out[0] receives an empty string.
            if (length > 0) {
                state.index = offset + length - 2 + (decodeOffset.toLong() xor DECODE_MASK).toInt() + extra
                val seed = decodeSeed
                val target = try {
                    var method = ReflectionCache.methods.get(1585264731)
                    if (method == null) {
                        val friction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionCache.loadClass(
                            TextUtils.indexOf("", '0', 0) + 5,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            1144 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, second.toInt(), (second + 3).toByte().toInt(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1585264731, method)
                    }
                    (method as Method).invoke(null, state, step, seed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current

                var bytes = encodedBytes
                if (bytes != null) {
                    val transformed = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        transformed[index] = (bytes[index].toLong() xor DECODE_MASK).toInt().toByte()
                    }
                    bytes = transformed
                }
                val useBytes = bytes != null

                state.count = 1
                // Walks the table backwards, starting at state.index. Each character is the
                // previous character's code plus the masked value, offset by shift and XORed with
                // xorKey, so every character depends on all the ones before it.
                while (state.count < length) {
                    if (useBytes) {
                        val value = (encodedBytes!![state.index--].toLong() xor DECODE_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor DECODE_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The result is passed back through out[0] rather than returned.
            out[0] = builder.toString()
        }

        // Builds the short member name used for the reflective lookups above and stores it in out[0]
        private fun decodeName(base: Byte, count: Int, start: Int, out: Array<Any?>) {
            // Each output byte is a running sum: the first is 121 - start, and each later one adds
            // the next nameBytes entry, starting at index base + 5. The result holds count * 3 + 1
            // bytes.
            var index = base + 4
            var value = 121 - start
            val last = count * 3
            val source = nameBytes
            val result = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value = index + last
            }
            while (true) {
                result[position] = value.toByte()
                index++
                if (position == last) {
                    // Each byte is masked with 0xff, so negative bytes become characters 128 to
                    // 255 instead of sign-extended values.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                value += source!![index]
            }
        }
    }

    /**
     * Keeps the checked tab in step with navigation that does not start from a tab tap, such as
     * back presses or deep links.
     */
    private val destinationChangedListener = object : NavigationController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavigationController,
            destination: NavigationDestination,
            arguments: Bundle?
        ) {
            // Both the online and the offline home destinations record their id in the shared
            // selectedFragmentId and check the home tab.
            if (destination.id in listOf(R.id.fragment_home, R.id.fragment_offline_home)) {
                BottomNavigationViewModel.selectedFragmentId = destination.id
                setCheckedItem(R.id.fragment_home)
            }

            // Destinations opened with a nav_doc argument check the tab at that doc's
            // bottomNavIndex; when no fragment id is mapped to that index, setCheckedItem receives
            // null and nothing is checked.
            val navDoc = arguments?.getSerializable("nav_doc") as? NavDoc
            navDoc?.let { destNavDoc ->
                if (this@BottomNavigationNavFragment::bottomNavigationView.isInitialized) {
                    BottomNavigationViewModel.tabFragmentIds[destNavDoc.bottomNavIndex]
                        .let(this@BottomNavigationNavFragment::setCheckedItem)
                }
            }
        }
    }
}
