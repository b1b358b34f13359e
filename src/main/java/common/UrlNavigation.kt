/*
 * Builds bundles that carry a URI under a fixed key, and opens URLs through an ACTION_VIEW intent
 * with slide-in and slide-out animations.
 */
package common

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Helper object for interop with navigation framework
 */
public object UrlNavigation {
    @JvmStatic
    public fun bundleForUrl(url: String): Bundle {
        // Uri.parse does not validate its input, so a malformed string still yields a bundle.
        return bundleForUri(Uri.parse(url))
    }

    @JvmStatic
    public fun bundleForUri(uri: Uri): Bundle = bundleOf(
        "ChromeCustomTabsNavigator.URI_KEY" to uri
    )

    @JvmStatic
    public fun openUrl(url: String, context: Context) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // NEW_TASK lets the call start an activity from a context that is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The options bundle applies the slide animations to this launch only.
        val onNavActionBundle = ActivityOptions.makeCustomAnimation(
            context,
            com.prirero.android.R.anim.slide_in_left,
            com.prirero.android.R.anim.slide_out_left
        ).toBundle()

        context.startActivity(intent, onNavActionBundle)
    }
}
