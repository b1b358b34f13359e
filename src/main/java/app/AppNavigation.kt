/*
 * Builds the navigation directions and graph changes for the home screen, the offline home screen
 * and document screens. ToHome, OfflineHome and ToNavDoc each fix an action id and an argument
 * bundle when they are constructed, and ToHome and ToNavDoc build that bundle through bundleArgs.
 * navigateHome rewires the graph passed as mNavController so that fragment_home shows the fragment
 * class for the document's directions type. It then makes that node the start destination and
 * registers a faded to_fragment_home action with home arguments.
 */
package app

import android.os.Bundle
import com.prirero.android.NavDirectionsType
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.wipo.R
import androidx.core.os.bundleOf
import androidx.navigation.NavAction as readMedium
import androidx.navigation.NavDirections as getDataDescriptors
import androidx.navigation.NavGraph as discardOldLogFiles
import androidx.navigation.NavOptions
import androidx.navigation.NavigatorProvider as searchValues
import androidx.navigation.fragment.FragmentNavigator

object AppNavigation {
    /**
     * Directions to the home screen: the bundle carries the document with the back button hidden
     * and the home flag set, the same values navigateHome stores as the action's default
     * arguments.
     */
    class ToHome : getDataDescriptors {
        private val bundle: Bundle
        override val arguments: Bundle
            get() = bundle

        private val destinationId: Int
        override val actionId: Int
            get() = destinationId

        constructor(navDoc: NavDoc) {
            bundle = bundleArgs(navDoc, showNavBack = false, isHome = true)
            destinationId = R.id.to_fragment_home
        }
    }

    /**
     * Directions to the offline home screen, carrying an empty bundle and no document.
     */
    class OfflineHome : getDataDescriptors {
        private val bundle: Bundle
        override val arguments: Bundle
            get() = bundle

        private val destinationId: Int
        override val actionId: Int
            get() = destinationId

        constructor() {
            bundle = Bundle(0)
            destinationId = R.id.to_fragment_offline_home
        }
    }

    /**
     * Directions to a document screen: the action id comes from the document's own directions
     * type, so different kinds of document follow different actions, while the back button is
     * always shown.
     */
    class ToNavDoc : getDataDescriptors {
        private val bundle: Bundle
        override val arguments: Bundle
            get() = bundle

        private val destinationId: Int
        override val actionId: Int
            get() = destinationId

        constructor(navDoc: NavDoc, isBeforeStart: Boolean, withToolbar: Boolean) {
            val directionsType = navDoc.getNavDirectionsType()
            bundle = bundleArgs(navDoc, isBeforeStart, withToolbar, showNavBack = true)
            destinationId = directionsType.actionId
        }
    }

    /**
     * fullscreen always comes from the doc itself, not the caller. withToolbar comes from the
     * caller in ToNavDoc and keeps its default of true elsewhere.
     */
    private fun bundleArgs(navDoc: NavDoc, isBeforeStart: Boolean  = false, withToolbar: Boolean = true, showNavBack: Boolean = true, isHome: Boolean = false): Bundle {
        // Packs the document and five flags under fixed keys; for example ToNavDoc(doc, true,
        // false) yields is_before_start true, with_toolbar false, show_nav_back true and is_home
        // false, with fullscreen taken from doc.isFullscreen().
        return bundleOf("nav_doc" to navDoc,
                                             "is_before_start" to isBeforeStart,
                                             "with_toolbar" to withToolbar,
                                             "fullscreen" to navDoc.isFullscreen(),
                                             "show_nav_back" to showNavBack,
                                             "is_home" to isHome)
    }

    fun navigateHome(navController: searchValues, mNavController: discardOldLogFiles, navDoc: NavDoc) {
        // Any earlier home node is removed before navigateTo adds a new one with the same id, so
        // the fragment class of the old node does not stay in the graph.
        val parentDestination = mNavController.findNode(R.id.fragment_home)
        if (parentDestination !== null) {
            mNavController.remove(parentDestination)
        }
        // A web view doc that carries a live stream is shown with the live stream directions
        val directionsType = if (navDoc.getNavDirectionsType() == NavDirectionsType.WEB_VIEW) {
            // A failed cast or a null liveStreamId keeps the document's own WEB_VIEW type.
            if ((navDoc as? WebViewNavDoc)?.liveStreamId !== null) NavDirectionsType.LIVE_STREAM else navDoc.getNavDirectionsType()
        } else {
            navDoc.getNavDirectionsType()
        }
        navigateTo(navController, mNavController, directionsType, R.id.fragment_home)
        // The start destination is set only after the new node has been added, so it points at the
        // node just built for this document.
        mNavController.setStartDestination(R.id.fragment_home)
        val navOptionsBuilder = NavOptions.Builder()
        navOptionsBuilder.setEnterAnim(com.prirero.android.R.anim.fade_in)
        navOptionsBuilder.setExitAnim(com.prirero.android.R.anim.fade_out)
        navOptionsBuilder.setPopEnterAnim(com.prirero.android.R.anim.fade_in)
        navOptionsBuilder.setPopExitAnim(com.prirero.android.R.anim.fade_out)
        val navOptions = navOptionsBuilder.build()
        val args = bundleArgs(navDoc, showNavBack = false, isHome = true)
        // Later ToHome directions use this action id, so they reach the new home node with these
        // fades and default arguments.
        mNavController.putAction(R.id.to_fragment_home, readMedium(R.id.fragment_home, navOptions, args))
    }

    /**
     * Adds, but does not open, a fragment destination with the given id whose class name comes
     * from the directions type; the Destination constructor takes its navigator from
     * navController, and the label is cleared to null.
     */
    fun navigateTo(navController: searchValues, mNavController: discardOldLogFiles,
                           navDirectionsType: NavDirectionsType, destinationId: Int): Unit {
        val destination = FragmentNavigator.Destination(navController)
        destination.id = destinationId
        destination.label = null
        destination.setClassName(navDirectionsType.destinationClassName)
        mNavController.addDestination(destination)
    }

    fun homeTransition(): NavOptions {
        val navOptionsBuilder = NavOptions.Builder()
        // Pops back to the home screen and keeps it on the stack (inclusive false), without saving
        // the state of the popped entries.
        navOptionsBuilder.setPopUpTo(R.id.fragment_home, false, false)
        navOptionsBuilder.setEnterAnim(com.prirero.android.R.anim.fade_in)
        navOptionsBuilder.setExitAnim(com.prirero.android.R.anim.fade_out)
        navOptionsBuilder.setPopEnterAnim(com.prirero.android.R.anim.fade_in)
        navOptionsBuilder.setPopExitAnim(com.prirero.android.R.anim.fade_out)
        return navOptionsBuilder.build()
    }

    fun offlineHomeTransition(): NavOptions {
        val navOptionsBuilder = NavOptions.Builder()
        // Works like homeTransition but pops back to the offline home screen instead.
        navOptionsBuilder.setPopUpTo(R.id.fragment_offline_home, false, false)
        navOptionsBuilder.setEnterAnim(com.prirero.android.R.anim.fade_in)
        navOptionsBuilder.setExitAnim(com.prirero.android.R.anim.fade_out)
        navOptionsBuilder.setPopEnterAnim(com.prirero.android.R.anim.fade_in)
        navOptionsBuilder.setPopExitAnim(com.prirero.android.R.anim.fade_out)
        return navOptionsBuilder.build()
    }
}
