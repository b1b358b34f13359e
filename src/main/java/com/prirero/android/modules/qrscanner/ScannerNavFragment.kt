/*
 * Runs a scanner screen with three parts: a camera fragment in a fixed container, a tabbed pager
 * of overlay and QR pages, and a bottom sheet that shows a scanned result's header block and an
 * optional nav fragment. One ScannerViewModel, built from the fragment arguments, is handed to
 * every child fragment. User actions such as page changes, header taps, close clicks and sheet
 * drags go to it as events. Its state and scanResults flows then drive tab visibility, the title,
 * the sheet state and the sheet content. Listeners and the binding exist only between
 * onViewCreated and onDestroyView.
 */
package com.prirero.android.modules.qrscanner

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.prirero.android.R
import com.prirero.android.databinding.FragmentScannerNavBinding
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.navdoc.ScannerNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentPagerAdapter as DeserializedContainerAbiStability
import common.MainApplication as AppState
import o.CallDispatcher as BooleanDispatcher
import o.MapDispatcher
import o.ScannerEvent.CollapseSheet as CollapseBottomSheetEvent
import o.ScannerEvent.DismissSheet as HideBottomSheetEvent
import o.ScannerEvent.ExpandSheet as ExpandBottomSheetEvent
import o.ScannerEvent.TabSelected as PageSelectedEvent
import o.ScannerViewModel
import o.createNavArguments
import o.logError
import o.OfflineHeader as OfflineBarUi

class ScannerNavFragment : NavFrg<ScannerNavDoc>(R.layout.fragment_scanner_nav) {

    /**
     * Shared by the camera, overlay and QR children through withViewModel, so events from any of
     * them reach the same state.
     */
    private val viewModel: ScannerViewModel by viewModels {
        ScannerViewModel.Factory(this, arguments)
    }

    private var _binding: FragmentScannerNavBinding? = null
    /**
     * Throws outside the view lifecycle, because _binding is set in onViewCreated and cleared in
     * onDestroyView.
     */
    private val binding: FragmentScannerNavBinding get() = _binding!!
    /**
     * Replaced with a new instance each time the tab list in the view state changes.
     */
    private var adapter: ScannerPagerAdapter? = null
    /**
     * Creator of the header block now shown in the sheet. It is kept so the next result or view
     * destruction can unregister it and remove its view.
     */
    private var blockCreator: BlockCreator<*, *, *>? = null

    /**
     * Survives view recreation until onViewCreated builds a new one from the new sheet frame.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Non-null once a camera child has been found or added, so onCreateView does not add a second
     * one.
     */
    private var cameraFragment: ScannerCameraFragment? = null

    companion object {
        /**
         * Translation key for the default title used when the view state has no title.
         */
        const val I18N_NAV_TITLE = "section_title.scan"

        /**
         * Tag of the nav fragment in the sheet. It lets openBottomSheet and the hidden-state
         * callback find and remove it.
         */
        private const val BOTTOM_SHEET_FRAGMENT_TAG = "BOTTOM_SHEET_FRAGMENT_TAG"
    }

    override fun getViewName() = "scanner"

    /**
     * Reload triggers are ignored here.
     */
    override fun onReloadTriggered() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflatedView =
            super.inflateFragmentView(inflater, container, R.layout.fragment_scanner_nav)

        // Runs only the first time a view is made for this instance; later view recreations keep
        // the same camera child.
        if (cameraFragment == null) {
            // Pager children restored after recreation are not made by the adapter's getItem.
            childFragmentManager.fragments.forEach {
                (it as? ScannerOverlayFragment)?.withViewModel(viewModel)
                (it as? ScannerQrFragment)?.withViewModel(viewModel)
            }
            (childFragmentManager.findFragmentById(R.id.cameraContainer) as? ScannerCameraFragment)?.let {
                // A camera child restored by the fragment manager lacks the view model, so it is
                // rewired and remembered instead of being added again.
                it.withViewModel(viewModel)
                cameraFragment = it
            } ?: Handler(Looper.getMainLooper()).post {
                addCameraFragment()
            }
        }

        return inflatedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding is bound to the view made in onCreateView rather than inflated a second time.
        _binding = FragmentScannerNavBinding.bind(view)

        // The banner is left out when the dispatched check reports true
        val bannerCheckArgs = arrayOfNulls<Any>(1)
        bannerCheckArgs[0] = AppState.getInstance()
        // takeIf yields null when the check is true, which skips the compose setup below.
        binding.offlineBanner
            .takeIf {
                !(BooleanDispatcher.dispatch(
                    bannerCheckArgs,
                    1141317930,
                    -1141317930,
                    System.identityHashCode(bannerCheckArgs[0])
                ) as Boolean)
            }
            ?.let {
                // Ties the composition's disposal to the view tree lifecycle, so the banner is
                // torn down with this view rather than with the fragment.
                it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                it.setContent { OfflineBarUi() }
            }

        binding.initListeners()

        // On first creation this is still null. When a behavior from an earlier view was expanded,
        // header and nav alphas are set to match the expanded look that onSlide would give.
        bottomSheetBehavior?.takeIf { it.state == BottomSheetBehavior.STATE_EXPANDED }?.let {
            binding.bottomSheet.nav.alpha = 1f
            binding.bottomSheet.header.alpha = 0f
        }

        binding.tabs.addOnTabSelectedListener(tabSelectedListener)

        // ColorStateList takes the first matching state set, so selected must come before enabled.
        // Selected tabs use the theme's navigation bar title color, falling back to white, and
        // other enabled tabs use a fixed dark grey.
        binding.tabs.setTabTextColors(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(
                    themeHelper.parseColor(
                        themeHelper.theme.default
                            .path("navigation_bar")
                            .path("title")
                            .path("font_color")
                            .asText(),
                        Color.WHITE
                    ),
                    Color.parseColor("#18191A")
                )
            )
        )

        binding.pager.addOnPageChangeListener(pageChangeListener)
        // Links tab clicks and pager swipes both ways. Page changes then reach the view model
        // through pageChangeListener.
        binding.tabs.setupWithViewPager(binding.pager)

        binding.bottomSheet.bottomSheetFrame.background = createBottomSheetBackground()

        // In dark contrast mode the close icon uses the contrast foreground color; in every other
        // appearance it uses a fixed dark grey.
        binding.bottomSheet.closeSheetButton.imageTintList =
            when (contrastModeHelper.appearance) {
                ContrastModeHelper.Appearance.Dark -> {
                    val contrastColor =
                        contrastModeHelper.color(ContrastModeColor.Foreground1)
                    val colorStates = ColorStateList.valueOf(contrastColor)
                    colorStates
                }

                else ->
                    ColorStateList.valueOf(themeHelper.parseColor("#2d3339", Color.BLACK))
            }

        // Hideable from the start so the sheet can begin hidden. Each scan result later overrides
        // this with its dismissable flag.
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.bottomSheet.bottomSheetFrame).apply {
            isHideable = true
            addBottomSheetCallback(bottomSheetCallback)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // For each result, whether the sheet can be swiped away and whether the close button
            // shows both follow isDismissable before the sheet content is rebuilt.
            viewModel.scanResults.collect { result ->
                bottomSheetBehavior?.isHideable = result.isDismissable
                binding.bottomSheet.closeSheetButton.isVisible = result.isDismissable

                openBottomSheet(result)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Every state emission updates tab visibility, the title and the sheet position.
            viewModel.state
                .onEach { viewState ->
                    binding.tabs.isVisible =
                        !viewState.isLoading && viewState.tabs.size > 1
                    viewState.title?.let {
                        this@ScannerNavFragment.setTitle(
                            trHelper(it)
                        )
                    } ?: setTitle()
                    handle(viewState.sheetVisibility)
                }
                .map { it.tabs }
                .distinctUntilChanged()
                .onEach {
                    showViewPager(it)
                    // Repeats the tab check from the first stage, since a new adapter rebuilds the
                    // tabs.
                    binding.tabs.isVisible = it.size > 1
                }
                .launchIn(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Listeners are detached so callbacks that use binding cannot fire after _binding is
        // cleared below.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        blockCreator?.unregisterFromChanges()

        binding.run {
            bottomSheet.closeSheetButton.setOnClickListener(null)
            bottomSheet.header.setOnClickListener(null)
            pager.removeOnPageChangeListener(pageChangeListener)
            pager.adapter = null
            tabs.removeOnTabSelectedListener(tabSelectedListener)
            // Unlinks the tabs from the pager whose adapter was just cleared.
            tabs.setupWithViewPager(null)
        }

        _binding = null
    }

    override fun setTitle() {
        super.setTitle()
        // The base title is replaced by the translated default scanner title.
        setTitle(trHelper(I18N_NAV_TITLE))
    }

    private fun handle(bottomSheetVisibility: BottomSheetVisibility) = with(binding) {
        // Animates the tab margin change inside the tabs layout.
        TransitionManager.beginDelayedTransition(tabs)
        tabs.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The tabs sit higher while the sheet is collapsed or expanded: 106 dp instead of 42
            // dp, converted with the system density. At density 2.0 that gives 212 px versus 84
            // px.
            bottomMargin = (when (bottomSheetVisibility) {
                BottomSheetVisibility.COLLAPSED, BottomSheetVisibility.EXPANDED -> 106
                else -> 42
            } * Resources.getSystem().displayMetrics.density).toInt()
        }

        // This when has no else, so BottomSheetVisibility has exactly these three values. The new
        // state is reported back through bottomSheetCallback as an event.
        bottomSheetBehavior?.state = when (bottomSheetVisibility) {
            BottomSheetVisibility.COLLAPSED -> BottomSheetBehavior.STATE_COLLAPSED
            BottomSheetVisibility.EXPANDED -> BottomSheetBehavior.STATE_EXPANDED
            BottomSheetVisibility.HIDDEN -> BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun FragmentScannerNavBinding.initListeners() {
        bottomSheet.header.setOnClickListener {
            // Draggable is true only while the current result has a nav document, so taps on a
            // header without nav do nothing.
            val canExpand = bottomSheetBehavior?.isDraggable ?: false
            if (canExpand) viewModel.onEvent(ExpandBottomSheetEvent)
        }
        bottomSheet.closeSheetButton.setOnClickListener {
            viewModel.onEvent(HideBottomSheetEvent)
        }
    }

    /**
     * Each corner gets an 8-pixel radius, given as x and y pairs for four corners, with a 3-pixel
     * border in the given color. The values are pixels, not dp.
     */
    private fun createRounderCornersDrawable(
        @ColorInt backgroundColor: Int,
        @ColorInt color: Int
    ): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = floatArrayOf(
            8f, 8f,
            8f, 8f,
            8f, 8f,
            8f, 8f
        )
        setColor(backgroundColor)
        setStroke(3, color)
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The selected tab is filled with the app theme color and outlined in tab_bg_color.
            // This throws if Themer has no theme color.
            tab?.view?.background = createRounderCornersDrawable(
                Themer.getThemeColor()!!,
                ResourcesCompat.getColor(
                    requireContext().resources,
                    R.color.tab_bg_color,
                    null
                )
            )
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Unselected tabs go back to a flat tab_bg_color with no rounded outline.
            tab?.view?.setBackgroundColor(
                ResourcesCompat.getColor(requireContext().resources, R.color.tab_bg_color, null)
            )
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) = Unit

        override fun onPageSelected(position: Int) {
            // Only settled page selections are forwarded; scroll progress and scroll state are
            // ignored.
            viewModel.onEvent(PageSelectedEvent(position))
        }

        override fun onPageScrollStateChanged(state: Int) = Unit
    }

    private fun showViewPager(screens: List<ScannerScreen>) {
        // The old adapter is dropped. Its child fragments stay in childFragmentManager under their
        // pager tags.
        adapter = ScannerPagerAdapter(screens, childFragmentManager)
        binding.pager.visibility = View.VISIBLE
        binding.tabs.isVisible = screens.size > 1
        binding.pager.adapter = adapter
    }

    /**
     * Page fragments are made lazily, once per adapter. FragmentPagerAdapter calls getItem only
     * when no fragment for that position is already attached, which is why onCreateView also wires
     * restored pages.
     */
    inner class ScannerPagerAdapter(
        private val screens: List<ScannerScreen>,
        fragmentManager: FragmentManager
    ) : DeserializedContainerAbiStability(fragmentManager) {

        private val overlayFragment by lazy {
            ScannerOverlayFragment().apply { withViewModel(viewModel) }
        }

        private val qrFragment by lazy {
            ScannerQrFragment().apply { withViewModel(viewModel) }
        }

        /**
         * The when has no else, so ScannerScreen has only these two values.
         */
        override fun getItem(position: Int): Fragment =
            when (screens[position]) {
                ScannerScreen.Scan -> overlayFragment

                ScannerScreen.QR -> qrFragment
            }

        override fun getCount(): Int = screens.size

        /**
         * Each screen's key is used as a translation key for its tab label.
         */
        override fun getPageTitle(position: Int): CharSequence =
            trHelper(screens[position].key)
    }

    private fun addCameraFragment() {
        // The container must already be in the view hierarchy, which the posted call in
        // onCreateView ensures.
        val fragment = ScannerCameraFragment().apply { withViewModel(viewModel) }
        childFragmentManager.commit {
            add(R.id.cameraContainer, fragment)
        }
        cameraFragment = fragment
    }

    private val bottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        viewModel.onEvent(ExpandBottomSheetEvent)
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        viewModel.onEvent(CollapseBottomSheetEvent)
                    }

                    // Hiding removes the nav fragment before telling the view model, so a hidden
                    // sheet keeps no nav fragment.
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        childFragmentManager.findFragmentByTag(
                            BOTTOM_SHEET_FRAGMENT_TAG
                        )?.let {
                            childFragmentManager.beginTransaction().remove(it).commit()
                        }
                        viewModel.onEvent(HideBottomSheetEvent)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset goes from 0 when collapsed to 1 when expanded. At 0.25 the header
                // shows at 0.75 alpha and the nav at 0.25, so one cross-fades into the other.
                binding.bottomSheet.run {
                    header.alpha = 1f - slideOffset
                    nav.alpha = slideOffset
                }
            }
        }

    private fun openBottomSheet(scanResult: ScanResult) {
        // The previous result's nav fragment is removed before the new header and nav are built.
        childFragmentManager.findFragmentByTag(BOTTOM_SHEET_FRAGMENT_TAG)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
        addHeaderLayout(scanResult)
        scanResult.nav?.let {
            loadNavFragment(it)
            // Dragging, and header-tap expansion through initListeners, are allowed only when
            // there is a nav to reveal.
            bottomSheetBehavior?.isDraggable = true
        } ?: run {
            bottomSheetBehavior?.isDraggable = false
        }

        // Auto-expands only when the result asks for it and has a nav. A result without nav stays
        // collapsed.
        if (scanResult.isExpandNav && scanResult.nav != null) {
            viewModel.onEvent(ExpandBottomSheetEvent)
        }
    }

    private fun addHeaderLayout(scanResult: ScanResult) {
        // The previous header block is unregistered and its view removed first, so headers never
        // stack when results arrive one after another.
        blockCreator?.unregisterFromChanges()
        blockCreator?.let { binding.bottomSheet.header.removeView(it.viewHolder.blockView) }

        // With no header block the header is left empty.
        val headerBlockInfo = scanResult.headerCardBlock ?: return

        val creator = headerBlockInfo.newBlockCreator
            .createNewBlockView(binding.bottomSheet.header, 1)
            .registerReloadTriggers()
        // Data loads after the view is added below. The block is set up and themed only once its
        // data arrives.
        creator.loadLazyBlockData(object : BlockCreator.BlockDataLoadedListener {
            override fun onBlockDataLoaded() {
                creator.setupBlockView().themeBlockView()
            }
        })

        binding.bottomSheet.header.addView(creator.viewHolder.blockView)
        blockCreator = creator
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadNavFragment(doc: HashMap<String, Any>?) {
        // A null doc leaves the sheet with no nav fragment.
        doc ?: return
        val targetSdkVersion =
            (Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null) as Context)
                .applicationContext.applicationInfo.targetSdkVersion

        // Stored nav docs are looked up by id and merged with the scanned values
        val docsMap =
            (MapDispatcher.dispatch(
                arrayOf<Any?>(MapDispatcher.source.get()),
                1956949465,
                -1956949463,
                targetSdkVersion - 1256475214
            ) as Map<String?, Any?>)[doc["_id"] as String?] as Map<String, Any>?

        val targetDoc = HashMap<String, Any>()
        // Stored values go in first and scanned values second, so scanned keys win. For example,
        // stored {title=A, color=x} plus scanned {_id, title=B} gives {title=B, color=x, _id}.
        // With no stored entry, only the scanned map is used.
        targetDoc.putAll(docsMap ?: emptyMap())
        targetDoc.putAll(doc)

        displayNavFragment(targetDoc)
    }

    @Suppress("UNCHECKED_CAST")
    private fun displayNavFragment(navDoc: Map<String, Any>) {
        try {
            // Jackson converts the merged map into a NavDoc. A map it cannot convert throws and
            // ends in the log below.
            val navDocument = ObjectMapperFactory.getObjectMapper()
                .convertValue(navDoc, object : TypeReference<NavDoc>() {})

            // A nav type whose fragment class is missing or not a Fragment returns without showing
            // anything.
            val clazz = navDocument.navDirectionsType.fragmentClass as? Class<out Fragment> ?: return

            // replace, not add, keeps at most one fragment in the nav container. The tag lets
            // later removal find it.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.nav,
                    clazz,
                    createNavArguments(navDocument, false, false, false),
                    BOTTOM_SHEET_FRAGMENT_TAG
                )
                .commit()
        } catch (ex: Exception) {
            // Failures are logged only; the sheet still shows its header without a nav.
            ex.logError("Exception while adding nav to Scanner Bottom Sheet")
        }
    }

    /**
     * The sheet gets 16-pixel rounded corners. It uses the contrast Background3 color in any
     * non-default appearance, otherwise white.
     */
    private fun createBottomSheetBackground(): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = floatArrayOf(
            16f, 16f,
            16f, 16f,
            16f, 16f,
            16f, 16f
        )
        setColor(
            if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default)
                contrastModeHelper.color(ContrastModeColor.Background3)
            else Color.WHITE
        )
    }
}
