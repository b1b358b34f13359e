/*
 * Opens the uri parameter in the to_custom_tab destination, with arguments built by bundleForUrl.
 */
package com.prirero.android.functions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.R
import shared.CustomTabArguments.bundleForUrl

class OpenExternalUriFunction : PrireRoFunction() {
    companion object {
        const val uriParameter = "uri"
    }

    override fun execute(fragment: Fragment) {
        // Returns silently when there are no parameters or no uri entry; a non-String value fails
        // the cast below.
        val uri = parameters?.get(uriParameter) ?: return

        NavHostFragment
            .findNavController(fragment)
            .navigate(R.id.to_custom_tab, bundleForUrl(uri as String))
    }
}
