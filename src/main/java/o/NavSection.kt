package o

import android.view.View
import com.prirero.android.fragments.NavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.NavDoc

/**
 * A section of a nav screen over the screen's doc ([section]) in [view]: it binds its views to the
 * doc and themes them with the nav's theme. Subclasses find their views through their ViewHolder.
 */
abstract class NavSection<D : NavDoc, F : NavFragment<D, *>>(
    protected val fragment: F,
    protected val section: D,
    protected val view: View
) {
    /** Holds the section's root view; subclasses find their views below it. */
    open class ViewHolder(@JvmField val view: View)

    abstract fun getViewHolder(): ViewHolder

    /** Binds the section's views to its doc; the base applies nothing more than the theme. */
    open fun bind() {
    }

    /** Applies the nav's theme ("view" background) to the section's view. */
    protected fun applyTheme() {
        Themer.applyBackground("view", view, ThemeHelper.getInstance().theme.getNav(section), ContrastModeColor.Background3)
    }

    /** Shows the doc again. */
    open fun refresh() {
        bind()
    }
}
