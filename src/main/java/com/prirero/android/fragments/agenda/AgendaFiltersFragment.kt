/*
 * Shows the agenda filter categories passed in through the fragment arguments and lets the user
 * change which options are selected. List-mode options appear as switches and tags-mode options as
 * tag chips. Each category is copied into filterCategories, and the row holders change
 * FilterOption.isSelected directly when a switch or tag is used. Every change recomputes whether
 * the "clear all" link is shown. On apply or clear, the list is written to the saved-state handle
 * of the previous back stack entry. The views and listeners must be set up before initFilters, and
 * onDestroy detaches the layout listeners the tag holders registered.
 */
package com.prirero.android.fragments.agenda

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.NavHostFragment
import com.fasterxml.jackson.databind.node.NullNode
import com.google.android.flexbox.FlexboxLayout
import com.prirero.android.R
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import common.AppServices
import o.HeightAnimator
import widget.FilterView as FilterTagView

class AgendaFiltersFragment : CoreFragment() {

    private lateinit var layout: LinearLayout
    private lateinit var clearAll:TextView
    private lateinit var applyFiltersButton : Button
    private var isAnyFilterSelected = false
    private var filterCategoryHolder: BaseFilterCategoryViewHolder<*>? = null
    private val tagsCategoryHolders = arrayListOf<BaseFilterCategoryViewHolder<*>>()
    private val filterCategories = arrayListOf<FilterCategory>()
    private val contrastModeHelper = AppServices.getContrastModeHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasToolbar = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        AppServices.markCurrentDocument()

        val view = inflateFragmentView(inflater, container, R.layout.agenda_filters_fragment) as ViewGroup
        layout = view.findViewById<LinearLayout>(R.id.filtersList)!!

        // The order matters: initViews assigns the lateinit clearAll and applyFiltersButton that
        // initListeners and showOrHideClearAll read, and initFilters fills filterCategories before
        // showOrHideClearAll inspects it.
        initViews(view)
        initListeners()
        initFilters()
        showOrHideClearAll()

        AppServices.markCurrentDocument()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // styleUIForContrastMode calls requireView, so it has to run here, after onCreateView has
        // returned the view.
        setTitle(AppServices.translator().translate(I18N_FILTER_TITLE))
        styleUIForContrastMode()
    }

    private fun initViews(view: View) {

        clearAll = view.findViewById<TextView>(R.id.agenda_filters_clear_all)!!
        clearAll.text = AppServices.translator().translate(I18N_FILTER_CLEAR_ALL)

        applyFiltersButton = view.findViewById<Button>(R.id.agenda_filters_apply)!!

        applyFiltersButton.text = AppServices.translator().translate(I18N_FILTER_APPLY)

        applyFiltersButton.apply {
            setTextColor(ThemeHelper.getInstance().navigationTitleColor())
            val helper = ThemeHelper.getInstance()
            // The apply button takes its tint from the theme's navigation_bar.background_color and
            // uses the navigation title colour for its text; when the colour fails to parse, it
            // falls back to white.
            backgroundTintList =
                ColorStateList.valueOf(
                    helper.parseColorOrDefault(
                        helper.theme.default.path("navigation_bar").path("background_color").asText(),
                        Color.WHITE
                    )
                )
        }
    }

    private fun initListeners(){

        // Clearing publishes the emptied selection to the previous screen right away but leaves
        // this screen open, unlike apply.
        clearAll.setOnClickListener {
            clearAll()
            updateAgendaFilters()
            hideClearAllButton()
        }

        // The filters are published before navigateUp, so the previous entry's saved state already
        // holds them when that screen resumes.
        applyFiltersButton.setOnClickListener {
            updateAgendaFilters()
            closeFragment()
        }
    }

    private fun clearAll(){
        // The model is reset first; then each row of layout is searched for an R.id.options
        // container. Divider rows have none, so findViewById returns null and they are skipped.
        if(filterCategories.isNotEmpty()){
            filterCategories.forEach { filterCategory ->
                filterCategory.options?.forEach { option ->
                    option.isSelected = false
                }
            }

            val childCount: Int = layout.childCount

            for (i in 0 until childCount) {
                val view = layout.getChildAt(i)
                val optionsLayout = view.findViewById<ViewGroup>(R.id.options)

                if(optionsLayout != null){
                    val children = optionsLayout.childCount

                    for(i in 0 until children) {
                        val child = optionsLayout.getChildAt(i)
                        // Switches are Checkable. Unchecking one also fires its change listener,
                        // which writes false back to the option and refreshes the clear-all link.
                        if(child is Checkable) {
                            child.isChecked = false
                        } else {
                            child.isSelected = false
                        }
                    }
                }
            }
        }
    }

    private fun initFilters() {
        getFiltersData()
        // Rows are rebuilt from scratch in a fixed order: all list categories, one divider, then
        // each tags category followed by its own divider.
        layout.removeAllViews()
        addListModeFilters()
        addHorizontalLine()
        addTagsModeFilters()
    }

    @Suppress("UNCHECKED_CAST")
    private fun getFiltersData() {
        // When the argument is absent, filterCategories stays empty and the screen shows only the
        // divider.
        if (arguments != null && arguments!!.getSerializable(FILTERS_CATEGORY_ARG) != null) {
            (arguments!!.getSerializable(FILTERS_CATEGORY_ARG) as ArrayList<FilterCategory>?)?.forEach {
                filterCategories.add(it.copy())
            }
        }
    }

    private fun addListModeFilters() {
        val layoutInflater = LayoutInflater.from(context)
        // Categories with null or empty options get no row. List rows hide their header, so they
        // show no category label.
        filterCategories.filter { it.mode == FilterCategory.FilterCategoryMode.List }.forEach {

            if (it.options != null && it.options!!.isNotEmpty()) {
                val holder = ListFilterCategoryViewHolder(layoutInflater.inflate(R.layout.row_agenda_filter_category_list, layout, false))
                // Only the most recently built holder is kept here; onDestroy's removeListeners
                // reaches it along with every tags holder.
                filterCategoryHolder = holder
                holder.headerLayout.visibility = View.GONE
                holder.addOptions(it.options!!)

                if(contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default){
                    holder.title.setTextColor(contrastModeHelper.color(ContrastModeColor.Foreground1, Color.WHITE))
                }

                layout.addView(holder.itemView)
            }
        }
    }

    private fun addTagsModeFilters() {
        val layoutInflater = LayoutInflater.from(context)
        filterCategories.filter { it.mode == FilterCategory.FilterCategoryMode.Tags }.forEach {

            if (it.options != null && it.options!!.isNotEmpty()) {
                val holder = TagsFilterCategoryViewHolder(layoutInflater.inflate(R.layout.row_agenda_filter_category_tags, layout, false))
                // Every tags holder is kept in tagsCategoryHolders so its global layout listener
                // can be removed later; filterCategoryHolder is overwritten again here.
                filterCategoryHolder = holder
                tagsCategoryHolders.add(holder)
                holder.headerLayout.visibility = View.VISIBLE
                holder.title.text = it.label
                holder.addOptions(it.options!!)

                if(contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default){
                    holder.title.setTextColor(contrastModeHelper.color(ContrastModeColor.Foreground1, Color.WHITE))
                }

                layout.addView(holder.itemView)
                addHorizontalLine()
            }
        }
    }

    private fun addHorizontalLine() {
        val layoutInflater = LayoutInflater.from(context)
        // The divider is inflated against layout only so it gets matching LayoutParams; it is
        // attached by the explicit addView.
        val horizontalLine = layoutInflater.inflate(R.layout.horizontal_line, layout, false)
        layout.addView(horizontalLine)
    }

    override fun onDestroy() {
        super.onDestroy()
        removeListeners()
    }

    /**
     * Tags holders are released first, then the single remembered holder; calling removeListeners
     * twice on the same tags holder does nothing the second time because its listener reference is
     * already null.
     */
    private fun removeListeners(){
        tagsCategoryHolders.forEach { it.removeListeners() }
        tagsCategoryHolders.clear()
        filterCategoryHolder?.removeListeners()
        filterCategoryHolder= null
    }

    /**
     * Collapses a tag block that grows taller than 75dp. With a system density of 2.0 the
     * threshold is 150px; if the tags lay out at 300px, 300 is saved as the expanded height, the
     * block is cut to 150px and "show all" appears. Once the block is collapsed its height equals
     * the threshold and no longer exceeds it, so later layout passes leave the saved height alone.
     */
    private inner class TagsFilterCategoryViewHolder internal constructor(view: View) : BaseFilterCategoryViewHolder<FlexboxLayout>(view) {
        private val VIEW_HEIGHT_THRESHOLD_DP = 75
        private var heightThresholdInPixel: Int
        private var heightExpandedInPixel = 0
        private var shouldExpand = false
        private lateinit var showMoreLabel: TextView
        private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

        init {
            // The threshold uses the system display density, while tag spacing in addOptions uses
            // the context's density.
            val scale = Resources.getSystem().getDisplayMetrics().density
            heightThresholdInPixel = (VIEW_HEIGHT_THRESHOLD_DP * scale).toInt()
            initViews(view)
            initListeners()
        }

        private fun initViews(view:View){
            showMoreLabel = view.findViewById<TextView>(R.id.showMoreTextView)!!
            showMoreLabel.text = AppServices.translator().translate(I18N_FILTER_SHOW_ALL)
            val textColor = if (AppServices.getContrastModeHelper().appearance != ContrastModeHelper.Appearance.Default) {
                AppServices.getContrastModeHelper().color(ContrastModeColor.Foreground1)
            } else{
                Color.BLACK
            }
            showMoreLabel.setTextColor(textColor)
        }

        private fun initListeners(){
            // The listener stays registered for the holder's lifetime and runs on every layout
            // pass of the tree, not just the first.
            onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                collapseTagViewEventually()
            }

            optionsLayout.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)

            showMoreLabel.setOnClickListener { v: View? ->
                shouldExpand = true
                HeightAnimator.animateHeight(optionsLayout, heightExpandedInPixel)
                hideExpandLabel()
            }
        }

        private fun showExpandLabel() {
            showMoreLabel.visibility = View.VISIBLE
        }

        private fun hideExpandLabel() {
            showMoreLabel.visibility = View.GONE
        }

        override fun removeListeners(){
            if(onGlobalLayoutListener != null) {
                optionsLayout.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
                onGlobalLayoutListener = null
            }
        }

        private fun collapseTagViewEventually() {
            if (optionsLayout.height > heightThresholdInPixel && !shouldExpand) {
                heightExpandedInPixel = optionsLayout.height
                showExpandLabel()
                updateTagViewContainerHeight(heightThresholdInPixel)
            }
        }

        /**
         * The layout params are replaced whole: full width, the given height, and margins of 16dp
         * left, 4dp top, 16dp right and 0 bottom.
         */
        private fun updateTagViewContainerHeight(height: Int) {
            val scale = Resources.getSystem().displayMetrics.density
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height)
            params.setMargins(
                (16 * scale).toInt(),
                (4 * scale).toInt(),
                (16 * scale).toInt(),
                (0 * scale).toInt())
            optionsLayout.layoutParams = params
        }

        override fun addOptions(options: List<FilterCategory.FilterOption>) {
            // Each tag gets 6dp of spacing on its right and bottom. The unselected text colour is
            // the contrast foreground, or gray_profile in the default appearance. The selected
            // text colour and background come from the option's fontColor and backgroundColor,
            // falling back to that default or the primary colour.
            val tagOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, requireContext().getResources().getDisplayMetrics()).toInt()
            val defaultFontColor = ContextCompat.getColor(requireContext(), R.color.gray_profile)
            val fontColor = if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
                    contrastModeHelper.color(ContrastModeColor.Foreground1, defaultFontColor)
            } else{
                    defaultFontColor
            }
            options.forEach { item ->
                val params = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 0, tagOffset, tagOffset)
                val tag = FilterTagView(requireContext())
                tag.layoutParams = params
                tag.text = item.label.orEmpty()
                tag.setDefaultTextColor(fontColor)
                tag.selectedTextColor = ThemeHelper.getInstance().parseColorOrDefault(item.fontColor, defaultFontColor)
                tag.color = ThemeHelper.getInstance().parseColorOrDefault(item.backgroundColor, Themer.getPrimaryColor().toInt())
                tag.setChecked(item.isSelected)
                // A tap flips the option in the model, mirrors the new state on the chip, and then
                // rechecks whether anything is still selected.
                tag.setOnClickListener {
                    item.isSelected = !item.isSelected
                    tag.setChecked(item.isSelected)
                    showOrHideClearAll()
                }
                optionsLayout.addView(tag)
            }
        }
    }

    private inner class ListFilterCategoryViewHolder internal constructor(view: View) : BaseFilterCategoryViewHolder<LinearLayout>(view) {
        private val switchThumbColors: ColorStateList
        private val switchTrackColors: ColorStateList

        override fun addOptions(options: List<FilterCategory.FilterOption>) {
            val layoutInflater = LayoutInflater.from(context)
            options.forEach { item ->
                val switchCompat = layoutInflater.inflate(R.layout.row_agenda_filter_item, layout, false) as SwitchCompat
                switchCompat.thumbTintList = switchThumbColors
                switchCompat.trackTintList = switchTrackColors
                switchCompat.text = item.label

                if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
                    switchCompat.setTextColor(contrastModeHelper.color(ContrastModeColor.Foreground1, Color.WHITE))
                }

                switchCompat.contentDescription = item.label
                switchCompat.isChecked = item.isSelected
                // The listener keeps the option's isSelected equal to the switch state, including
                // when clearAll unchecks it programmatically.
                switchCompat.setOnCheckedChangeListener {_, isChecked ->
                    switchCompat.isChecked = isChecked
                    item.isSelected = isChecked
                    showOrHideClearAll()
                }

                optionsLayout.addView(switchCompat)
            }
        }

        /**
         * Nothing to detach, because these switches register no view-tree observers.
         */
        override fun removeListeners(){

        }

        /**
         * ColorStateList picks the first state set that matches, and -state_checked matches
         * unchecked views. The thumb is white when off and the primary colour when on. The track
         * is a fixed opaque grey when off and the primary colour at alpha 138 of 255 (about 54%)
         * when on.
         */
        init {
            var states = arrayOf(
                arrayOf(-android.R.attr.state_checked).toIntArray(),
                arrayOf(android.R.attr.state_checked).toIntArray()
            )

            var colors = intArrayOf(Color.WHITE, Themer.getPrimaryColor().toInt())
            switchThumbColors = ColorStateList(states, colors)

            states = arrayOf(
                arrayOf(-android.R.attr.state_checked).toIntArray(),
                arrayOf(android.R.attr.state_checked).toIntArray()
            )
            colors = intArrayOf(
                0xFF9B9B9B.toInt(),
                ColorUtils.setAlphaComponent(Themer.getPrimaryColor().toInt(), 138)
            )
            switchTrackColors = ColorStateList(states, colors)
        }
    }

    /**
     * Every row layout must contain title, options and headerLayout IDs; the !! lookups throw
     * during construction if any of them is missing.
     */
    private abstract class BaseFilterCategoryViewHolder<VG : ViewGroup>(val itemView: View) {
        val title: TextView = itemView.findViewById<TextView>(R.id.title)!!
        val optionsLayout: VG = itemView.findViewById<VG>(R.id.options)!!
        val headerLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.headerLayout)!!

        abstract fun addOptions(options: List<FilterCategory.FilterOption>)
        abstract fun removeListeners()
    }

    private fun styleUIForContrastMode() {

        // Only a non-default contrast appearance repaints the scroll view, using Background3 with
        // an empty theme node.
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            Themer.applyBackground(requireView().findViewById<View>(R.id.agendaFiltersSV), NullNode.getInstance(), ContrastModeColor.Background3)
        }
    }

    // Hands the edited filters back to the screen below in the back stack.
    private fun updateAgendaFilters() {
        // With no previous back stack entry, the safe call yields null and nothing is stored.
        val savedStateHandle = NavHostFragment.findNavController(this)
            .previousBackStackEntry?.savedStateHandle
        // The same list instance that the holders mutate is stored, under the same key used to
        // read the arguments.
        savedStateHandle?.set(FILTERS_CATEGORY_ARG, filterCategories)
    }

    private fun showOrHideClearAll(){
        // All options are flattened across categories. For example, options [false, false] and
        // [true] give true and show the link; no categories or only null options give false.
        isAnyFilterSelected =  filterCategories.flatMap{
            it.options.orEmpty()
        }.any{
            it.isSelected
        }

        if(isAnyFilterSelected){
            showClearAllButton()
        }else{
            hideClearAllButton()
        }
    }

    private fun showClearAllButton(){
        clearAll.visibility = View.VISIBLE
    }

    private fun hideClearAllButton(){
        // INVISIBLE rather than GONE keeps the link's space, so the header does not shift when it
        // toggles.
        clearAll.visibility = View.INVISIBLE
    }

    private fun closeFragment(){
        NavHostFragment.findNavController(this).navigateUp()
    }

    companion object {
        private const val I18N_FILTER_CLEAR_ALL = "agenda_nav.filters.clear_all"
        private const val I18N_FILTER_TITLE = "agenda_nav.filters.title"
        private const val I18N_FILTER_APPLY = "agenda_nav.filters.apply_filters"
        private const val I18N_FILTER_SHOW_ALL = "agenda_nav.filters.show_all"

        /**
         * Serves as both the incoming argument key for the category list and the saved-state key
         * for the result.
         */
        const val FILTERS_CATEGORY_ARG = "FiltersCategory"
        const val FILTERS_LIST_ID_ARG = "FiltersListId"
    }
}
