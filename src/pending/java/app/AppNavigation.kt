package app

import android.os.Bundle
import com.prirero.android.NavDirectionsType
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.wipo.R
import o.discardOldLogFiles
import o.getDataDescriptors
import o.readMedium
import o.searchValues
import o.setInterval
import o.setOn_connection_dropped
import o.sortedArrayDescending

object AppNavigation {
    class ToHome : getDataDescriptors {
        private val bundle: Bundle
        override fun getArguments(): Bundle {
            return bundle
        }

        private val destinationId: Int
        override fun getActionId(): Int {
            return destinationId;
        }

        constructor(navDoc: NavDoc) {
            bundle = bundleArgs(navDoc, showNavBack = false, isHome = true)
            destinationId = R.id.to_fragment_home
        }
    }

    class OfflineHome : getDataDescriptors {
        private val bundle: Bundle
        override fun getArguments(): Bundle {
            return bundle
        }

        private val destinationId: Int
        override fun getActionId(): Int {
            return destinationId;
        }

        constructor() {
            // The offline home takes no arguments, so this bundle stays empty.
            bundle = Bundle(0)
            destinationId = R.id.to_fragment_offline_home
        }
    }

    class ToNavDoc : getDataDescriptors {
        private val bundle: Bundle
        override fun getArguments(): Bundle {
            return bundle
        }

        private val destinationId: Int
        override fun getActionId(): Int {
            return destinationId;
        }

        constructor(navDoc: NavDoc, isBeforeStart: Boolean, withToolbar: Boolean) {
            val directionsType = navDoc.getNavDirectionsType()
            bundle = bundleArgs(navDoc, isBeforeStart, showNavBack = true)
            // The action comes from the doc's directions type, so the target depends on the kind
            // of doc.
            destinationId = directionsType.actionId
        }
    }

    /**
     * fullscreen always comes from the doc itself, not the caller. withToolbar keeps its default
     * of true at every call shown here.
     */
    private fun bundleArgs(navDoc: NavDoc, isBeforeStart: Boolean  = false, withToolbar: Boolean = true, showNavBack: Boolean = true, isHome: Boolean = false): Bundle {
        return setOn_connection_dropped.LG_("nav_doc" to navDoc,
                                             "is_before_start" to isBeforeStart,
                                             "with_toolbar" to withToolbar,
                                             "fullscreen" to navDoc.isFullscreen(),
                                             "show_nav_back" to showNavBack,
                                             "is_home" to isHome)
    }

    fun navigateHome(navController: searchValues, mNavController: discardOldLogFiles, navDoc: NavDoc) {
        // The lookup may return null, and then the follow-up call is skipped.
        val parentDestination = mNavController.findIgnoreUnknownProperties(R.id.fragment_home, true)
        if (parentDestination !== null) {
            mNavController.BuiltInFictitiousFunctionClassFactory(parentDestination)
        }
        // A web view doc that carries a live stream is shown with the live stream directions
        val directionsType = if (navDoc.getNavDirectionsType() == NavDirectionsType.WEB_VIEW) {
            // as? yields null for a doc that is not a WebViewNavDoc, so that doc stays WEB_VIEW.
            if ((navDoc as? WebViewNavDoc)?.liveStreamId !== null) NavDirectionsType.LIVE_STREAM else navDoc.getNavDirectionsType()
        } else {
            navDoc.getNavDirectionsType()
        }
        // The added destination takes the class of the chosen directions type but the id of
        // fragment_home.
        navigateTo(navController, mNavController, directionsType, R.id.fragment_home)
        mNavController.effectTypeIsVoIP(R.id.fragment_home)
        // Fades are set in the same four slots as homeTransition, without its destination id and
        // flags.
        val navOptionsBuilder = setInterval.findIgnoreUnknownProperties()
        navOptionsBuilder.findIgnoreUnknownProperties = com.prirero.android.R.anim.fade_in
        navOptionsBuilder.BuiltInFictitiousFunctionClassFactory = com.prirero.android.R.anim.fade_out
        navOptionsBuilder.effectTypeIsVoIP = com.prirero.android.R.anim.fade_in
        navOptionsBuilder.ProtoBufTypeBuilder = com.prirero.android.R.anim.fade_out
        val navOptions = navOptionsBuilder.findIgnoreUnknownProperties()
        // These are the same arguments ToHome builds: no back navigation, and is_home set.
        val args = bundleArgs(navDoc, showNavBack = false, isHome = true)
        mNavController.BuiltInFictitiousFunctionClassFactory(R.id.to_fragment_home, readMedium(R.id.fragment_home, navOptions, args))
    }

    fun navigateTo(navController: searchValues, mNavController: discardOldLogFiles,
                           navDirectionsType: NavDirectionsType, destinationId: Int): Unit {
        val destination = sortedArrayDescending.findIgnoreUnknownProperties(navController)
        destination.setIconSize = destinationId
        destination.removeAppearanceStreamGenerator = null
        destination.ProtoBufTypeBuilder = navDirectionsType.destinationClassName
        mNavController.ProtoBufTypeBuilder(destination)
    }

    /**
     * This differs from offlineHomeTransition only in the destination id set on the next line.
     */
    fun homeTransition(): setInterval {
        val navOptionsBuilder = setInterval.findIgnoreUnknownProperties()
        navOptionsBuilder.native_onBookmarkMouseUpEvent = R.id.fragment_home
        navOptionsBuilder.onScreenBlur = null
        navOptionsBuilder.removeAppearanceStreamGenerator = false
        navOptionsBuilder.OverwritingInputMerger = false
        navOptionsBuilder.findIgnoreUnknownProperties = com.prirero.android.R.anim.fade_in
        navOptionsBuilder.BuiltInFictitiousFunctionClassFactory = com.prirero.android.R.anim.fade_out
        navOptionsBuilder.effectTypeIsVoIP = com.prirero.android.R.anim.fade_in
        navOptionsBuilder.ProtoBufTypeBuilder = com.prirero.android.R.anim.fade_out
        return navOptionsBuilder.findIgnoreUnknownProperties()
    }

    fun offlineHomeTransition(): setInterval {
        val navOptionsBuilder = setInterval.findIgnoreUnknownProperties()
        navOptionsBuilder.native_onBookmarkMouseUpEvent = R.id.fragment_offline_home
        navOptionsBuilder.onScreenBlur = null
        navOptionsBuilder.removeAppearanceStreamGenerator = false
        navOptionsBuilder.OverwritingInputMerger = false
        navOptionsBuilder.findIgnoreUnknownProperties = com.prirero.android.R.anim.fade_in
        navOptionsBuilder.BuiltInFictitiousFunctionClassFactory = com.prirero.android.R.anim.fade_out
        navOptionsBuilder.effectTypeIsVoIP = com.prirero.android.R.anim.fade_in
        navOptionsBuilder.ProtoBufTypeBuilder = com.prirero.android.R.anim.fade_out
        return navOptionsBuilder.findIgnoreUnknownProperties()
    }
}
