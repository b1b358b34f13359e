package shared

import android.net.Uri
import android.os.Bundle

/** The arguments of the custom-tab destination (ChromeCustomTabsNavigator): the page to open. */
object CustomTabArguments {
    const val URI_KEY = com.prirero.android.utils.fragments.ChromeCustomTabsNavigator.URI_KEY

    @JvmStatic
    fun bundleForUrl(url: String): Bundle = Bundle().apply { putParcelable(URI_KEY, Uri.parse(url)) }
}
