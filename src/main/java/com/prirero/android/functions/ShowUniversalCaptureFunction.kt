/*
 * Opens the universal capture screen. It converts the parameters, tagged with a navtype, into a
 * NavDoc and passes that under "nav_doc", with the untouched parameters under BUNDLE_PARAMS.
 */
package com.prirero.android.functions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.R
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory

class ShowUniversalCaptureFunction : PrireRoFunction() {
    override fun execute(mFrg: Fragment) {
        val paramsMap = this.parameters.toMutableMap()
        // The navtype entry exists only in the copy, so the map passed under BUNDLE_PARAMS lacks
        // it.
        paramsMap.put("navtype", "universal_capture")
        val navDoc: NavDoc = ObjectMapperFactory.getObjectMapper().convertValue(paramsMap, NavDoc::class.java)
        NavHostFragment.findNavController(mFrg).navigate(
            R.id.to_fragment_universal_capture,
            bundleOf("nav_doc" to navDoc, BUNDLE_PARAMS to this.parameters),
            null
        )
    }

    companion object {
        const val BUNDLE_PARAMS = "UNIVERSAL_CAPTURE_PARAMS"
    }
}
