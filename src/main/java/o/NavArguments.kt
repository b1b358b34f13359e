package o

import android.os.Bundle
import androidx.core.os.bundleOf
import com.prirero.android.models.navdoc.NavDoc

/**
 * The arguments a nav fragment is opened with (as app.AppNavigation bundles them): the doc, whether it opens before
 * the event starts, with a toolbar and with a back button; fullscreen comes from the doc, and it is not the home.
 */
fun createNavArguments(navDoc: NavDoc, isBeforeStart: Boolean, withToolbar: Boolean, showNavBack: Boolean): Bundle =
    bundleOf(
        "nav_doc" to navDoc,
        "is_before_start" to isBeforeStart,
        "with_toolbar" to withToolbar,
        "fullscreen" to navDoc.isFullscreen(),
        "show_nav_back" to showNavBack,
        "is_home" to false
    )
