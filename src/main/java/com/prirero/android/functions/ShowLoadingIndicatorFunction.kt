/*
 * Switches the hosting PrireRoActivity's loading indicator. A missing or non-boolean "enabled"
 * turns it off, and other hosts are ignored.
 */
package com.prirero.android.functions

import androidx.fragment.app.Fragment
import com.prirero.android.PrireRoActivity

class ShowLoadingIndicatorFunction : PrireRoFunction() {

    override fun execute(root: Fragment) {
        (root.activity as? PrireRoActivity)?.setLoadingIndicatorEnabled(parameters["enabled"] as? Boolean ?: false)
    }
}
