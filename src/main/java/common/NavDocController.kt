package common

import android.view.View
import app.FilterableNavView
import com.prirero.android.fragments.FilterableNavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import com.prirero.android.models.FiltersDocument
import com.prirero.android.models.NavEvent
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.RenderValues

/**
 * The filterable view part of a nav screen over its doc ([currentDoc]) in the fragment's root view,
 * as common.ListNavController uses it: its colours, its texts (through the fragment's
 * translations), the filters chosen and the events its taps run.
 */
abstract class NavDocController<D : NavDoc, F : FilterableNavFragment<*, *>>(
    fragment: F,
    doc: D,
    rootView: View
) : FilterableNavView<D, F>(fragment, doc, rootView) {

    /** The doc shown. */
    val currentDoc: D get() = navDoc

    /** The translations the screen's texts come from. */
    val stringProvider: TrHelper
        get() = fragment.trHelper

    fun getLocalizer(): TrHelper = fragment.trHelper

    fun getFragment(): F = fragment

    fun getNavFragment(): F = fragment

    abstract override fun getViewHolder(): app.BaseNavController.Holder

    /** Applies the nav's theme ("view" background) to the root view. */
    open fun applyColors() {
        Themer.applyBackground("view", rootView, themeHelper.theme.getNav(currentDoc), ContrastModeColor.Background3)
    }

    /** The theme changed: the colours are applied again. */
    open fun refreshTheme() {
        applyColors()
    }

    /** The filters chosen changed; a controller without filters ignores it. */
    open fun onDocumentUpdated(filtersDocument: FiltersDocument) {
    }

    /** The screen's filters: the chosen ones narrow its content (none: nothing changes). */
    override fun applyFilters(filtersDocument: FiltersDocument?) {
        filtersDocument?.let { onDocumentUpdated(it) }
    }

    /** Shows the screen's content. */
    protected fun showDocumentContent() {
        rootView.visibility = View.VISIBLE
    }

    protected fun fadeOut(view: View) {
        view.animate().alpha(0f).setDuration(300).withEndAction { view.visibility = View.GONE }.start()
    }

    /** Runs the events with the values, as a tap on the screen runs them. */
    protected fun dispatchEvents(events: List<NavEvent>, values: RenderValues) {
        fragment.executeEvents(events, values)
    }
}
