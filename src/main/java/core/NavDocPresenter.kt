package core

import android.view.View
import com.prirero.android.fragments.NavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.NavDoc

/**
 * The view part of a nav screen over its doc: it shows [navDocument] in the fragment's root view,
 * themed by the doc's nav theme. Subclasses find their views through their [viewHolder].
 */
abstract class NavDocPresenter<D : NavDoc, F : NavFragment<D, *>>(
    protected val fragment: F,
    doc: D,
    private val view: View
) {
    /** Holds a screen's root view; subclasses find their views below it. */
    open class ViewHolder(@JvmField val view: View)

    abstract val viewHolder: ViewHolder

    /** The doc shown. */
    val navDocument: D = doc

    fun rootView(): View = view

    /** The view state kept between refreshes (none: built anew on the next refresh). */
    var cachedState: Any? = null

    /** Applies the nav's theme ("view" background) to the root view. */
    open fun applyTheme() {
        Themer.applyBackground("view", view, ThemeHelper.getInstance().theme.getNav(navDocument), ContrastModeColor.Background3)
    }

    /** Shows the doc again. */
    open fun refresh() {
        applyTheme()
    }
}
