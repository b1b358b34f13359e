/*
 * Builds a horizontal strip of five themed text buttons that lets the user pick one event-list
 * filter. Each button's tag is its FilterType, and both refreshSelection and the shared click
 * listener read that tag to decide which view is selected. Selection is shown through each view's
 * selected state, which drives the state-list text colours and backgrounds. A click on a different
 * filter updates selectedFilter, refreshes all buttons and then notifies the Listener; a click on
 * the current filter does nothing. Every constructor ends in setup, which builds the buttons from
 * the current theme, hides the testing filter and starts on ALL.
 */
package com.prirero.android.eventlist.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prirero.android.R
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.EventTheme
import androidx.core.view.ViewCompat
import com.fasterxml.jackson.databind.node.MissingNode
import o.AppDeps
import java.util.ArrayList

class EventListFilterLayout : LinearLayout {

    /**
     * Receives only changes of filter, never repeated taps on the filter that is already selected.
     */
    interface Listener {
        fun onFilterSelected(filter: FilterType)
    }

    /**
     * Used for tags.
     */
    enum class FilterType {
        ALL, TESTING, ONGOING, FUTURE, PAST
    }

    private var listener: Listener? = null
    private var filterViews: ArrayList<TextView>? = null
    private var selectedFilter: FilterType? = null

    /**
     * One instance is shared by every filter view. It reads the tapped view's tag, so each view
     * must carry its FilterType as its tag.
     */
    private var clickListener: FilterClickListener

    constructor(context: Context) : super(context) {

        clickListener = FilterClickListener()
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        clickListener = FilterClickListener()
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        clickListener = FilterClickListener()
        setup()
    }

    fun setListener(listener: Listener?) {

        this.listener = listener
    }

    private fun setup() {

        // Assigned before addFilters, because every filter view created there is given this
        // listener.
        this.clickListener = FilterClickListener()

        addFilters(ThemeHelper.getInstance().theme)

        //Hide testing filter by default
        findViewWithTag<View>(FilterType.TESTING)?.visibility = View.GONE

        // ALL is selected before refreshSelection so that the initial highlight matches the value
        // the click listener compares against.
        selectedFilter = FilterType.ALL
        refreshSelection()

        gravity = Gravity.CENTER_VERTICAL

        // Padding and margins convert dp to px with the system density; for example, 16dp at
        // density 2.0 gives 32px.
        setPadding((16 * Resources.getSystem().displayMetrics.density).toInt(), 0, 0, 0)

        selectedFilter = FilterType.ALL
    }

    private fun addFilters(theme: EventTheme) {

        // The order of these addFilter calls is the left-to-right order of the buttons on screen.
        filterViews = ArrayList()

        addFilter(FilterType.ALL, "eventslist.filters.all", theme)
        addFilter(FilterType.TESTING, "eventslist.filters.testing", theme)
        addFilter(FilterType.ONGOING, "eventslist.filters.ongoing", theme)
        addFilter(FilterType.FUTURE, "eventslist.filters.future", theme)
        addFilter(FilterType.PAST, "eventslist.filters.past", theme)
    }

    private fun addFilter(filter: FilterType, text: String, theme: EventTheme) {

        val view = TextView(context)
        view.isAllCaps = false
        // The key is passed through translations, and the translated text doubles as the
        // accessibility description.
        val textSeq = AppDeps.translations.translate(text)
        view.text = textSeq
        view.contentDescription = textSeq
        view.tag = filter
        view.setOnClickListener(this.clickListener)

        // Selected text uses the theme's button title font colour, with -1 passed as the default;
        // other states use gray_mid. A missing activationScreens node is replaced by MissingNode,
        // so the path chain yields empty text instead of failing.
        val textColors = intArrayOf(
            ThemeHelper.getInstance().parseColorOrDefault((theme.activationScreens ?: MissingNode.getInstance()).path(PROPERTY_BUTTON).path(PROPERTY_TITLE).path(PROPERTY_TEXT_FONT_COLOR).asText()
         ,-1),
                ContextCompat.getColor(context, R.color.gray_mid))
        // These state arrays pair with textColors by index. The empty array matches any state and
        // must stay last, since the first matching entry wins.
        val textStates = arrayOf(
                intArrayOf(android.R.attr.state_selected), intArrayOf()
        )
        view.setTextColor(ColorStateList(textStates, textColors))

        val bgStates = StateListDrawable()

        //get default ripple background
        val pressedAttrs = intArrayOf(android.R.attr.selectableItemBackground)
        // Resolves the theme's selectableItemBackground for the unselected states; the TypedArray
        // is recycled once the drawable has been read.
        val pressedTypedArray = context.obtainStyledAttributes(pressedAttrs)
        val pressedBg = pressedTypedArray.getDrawable(0)
        pressedTypedArray.recycle()

        val primaryColor = ThemeHelper.getInstance().parseColorOrDefault((theme.activationScreens ?: MissingNode.getInstance()).path(PROPERTY_BUTTON).path(PROPERTY_BACKGROUND_COLOR).asText()
            ,ContextCompat.getColor(context, R.color.app_primary_color))

        val selectedBg = context.resources.getDrawable(R.drawable.background_event_list_filter_button_selected)
        // Tints the selected shape with the theme's button background colour, or app_primary_color
        // as the default.
        selectedBg.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)

        // StateListDrawable uses the first matching state, so the selected entry has to be added
        // before the wildcard.
        bgStates.addState(intArrayOf(android.R.attr.state_selected), selectedBg)
        //Default pressed background for all other states
        bgStates.addState(StateSet.WILD_CARD, pressedBg)
        // Fades over 200 ms when a state is left, for example on deselection.
        bgStates.setExitFadeDuration(200)

        view.background = bgStates

        view.elevation = 0f
        ViewCompat.setElevation(view, 0f)
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.rightMargin = (10 * Resources.getSystem().displayMetrics.density).toInt()
        view.layoutParams = params

        addView(view)

        // refreshSelection walks this list, so every button must be added here as well as to the
        // layout.
        filterViews!!.add(view)
    }

    private fun refreshSelection() {

        for (view in filterViews!!) {
            // Identity comparison is enough here because enum constants are singletons.
            val selected = view.tag === selectedFilter
            view.isSelected = selected
        }
    }

    private inner class FilterClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            // This cast relies on every view carrying this listener having a FilterType tag.
            val newFilter = v.tag as FilterType

            if (selectedFilter === newFilter) {
                return
            }

            this@EventListFilterLayout.selectedFilter = newFilter
            refreshSelection()

            // The listener is optional; with none set, the selection still changes visually.
            listener?.onFilterSelected(this@EventListFilterLayout.selectedFilter!!)
        }
    }

    companion object {
        private const val PROPERTY_BUTTON = "button"
        private const val PROPERTY_TITLE = "title"
        private const val PROPERTY_TEXT_FONT_COLOR = "font_color"
        private const val PROPERTY_BACKGROUND_COLOR = "background_color"
    }
}
