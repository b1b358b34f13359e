package com.prirero.android.fragments

import androidx.core.os.bundleOf
import com.prirero.android.fragments.agenda.OfflineDataRetriever
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.models.navdoc.NavDoc

/**
 * A screen that shows one nav doc of type [D] through its view part [P] (a presenter, view or
 * binding). The doc comes from the "nav_doc" argument (see [NavFrg]) or from [setNavDoc].
 */
abstract class NavFragment<D : NavDoc, P>(layoutId: Int = 0) : NavFrg<D>(layoutId) {

    /** How a list screen groups its rows. */
    enum class DecorationType { PlainDecoration, IndexedDecoration, GroupedDecoration }

    /** The screen's view part, set once its view is built (a field, so Java screens read it too). */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    var navView: P = null as P

    fun getNavView(): P? = navView

    /** What reads this screen's content for offline use; null: the screen keeps none. */
    open var offlineDataRetriever: Function0<OfflineDataRetriever>? = null

    /** Starts the background check of the alerts related to this screen's content; none by default. */
    open fun startAlertsWorker() {}

    fun setNavView(navView: P) {
        this.navView = navView
    }

    /** Drops the view part once the screen's view is gone (Kotlin screens whose [P] is not nullable). */
    @Suppress("UNCHECKED_CAST")
    fun clearNavView() {
        navView = null as P
    }

    fun setNavDoc(navDoc: D?) {
        _navDoc = navDoc
    }

    /** Keeps [navDoc] as the "nav_doc" argument, so a re-created screen reads it back. */
    fun setArgumentsNavDoc(navDoc: D?) {
        arguments = (arguments ?: bundleOf()).apply { putSerializable("nav_doc", navDoc) }
    }
}
