package app

import android.view.View
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.fragments.NavFragment
import com.prirero.android.models.navdoc.NavDoc

/**
 * The logic of a nav screen: it works on the screen [ui] (its fragment), the doc it shows and the
 * screen's root view. Subclasses read the screen back through [navView].
 */
open class NavPresenter(
    val ui: NavFragment<*, *>?,
    var navDoc: NavDoc?,
    val view: View?
) : common.NavPresenter<NavDoc, NavFragment<*, *>>() {

    /** What the presenter hands its screen's results to. */
    interface Callback

    val navFragment: NavFragment<*, *>? get() = ui

    open fun navView(): Any? = ui

    @Deprecated("")
    open fun coreFragment(): CoreFragment = ui as CoreFragment

    /** Re-applies the event's theme to the screen's root view (the nav's "view" background). */
    open fun updateTheme() {
        val doc = navDoc ?: return
        com.prirero.android.helpers.Themer.applyBackground("view", view,
            com.prirero.android.helpers.ThemeHelper.getInstance().theme.getNav(doc.id),
            com.prirero.android.helpers.ContrastModeColor.Background3)
    }

    open fun callback(): Callback? = null
}
