package common

import android.view.View
import com.prirero.android.fragments.NavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.FiltersDocument
import com.prirero.android.models.NavEvent
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.RenderValues

/**
 * Drives the views of a nav screen over its doc ([currentDoc]) in the fragment's root view: its
 * theme and colours, its texts (through the fragment's translations) and the events its taps run.
 */
abstract class NavDocController<D : NavDoc, F : NavFragment<D, *>>(
    private val fragment: F,
    doc: D,
    private val rootView: View
) {
    protected val themeHelper: ThemeHelper = ThemeHelper.getInstance()

    /** The doc shown. */
    val currentDoc: D = doc

    /** The translations the screen's texts come from. */
    val stringProvider: TrHelper
        get() = fragment.trHelper

    fun getLocalizer(): TrHelper = fragment.trHelper

    fun getFragment(): F = fragment

    fun getNavFragment(): F = fragment

    fun getRootView(): View = rootView

    abstract fun getViewHolder(): app.BaseNavController.Holder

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

    /** Shows the screen's content. */
    protected fun showDocumentContent() {
        rootView.visibility = View.VISIBLE
    }

    protected fun fadeIn(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(300).start()
    }

    protected fun fadeOut(view: View) {
        view.animate().alpha(0f).setDuration(300).withEndAction { view.visibility = View.GONE }.start()
    }

    /** Runs the events with the values, as a tap on the screen runs them. */
    protected fun dispatchEvents(events: List<NavEvent>, values: RenderValues) {
        fragment.executeEvents(events, values)
    }
}
