/*
 * Opens the native session scanner. It copies the parameters, adds a navtype and an _id taken from
 * "sessionId", converts the map to a NavDoc with the shared object mapper, and navigates with that
 * NavDoc under "nav_doc".
 */
package com.prirero.android.functions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.R
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory

class ShowSessionAttendanceFunction : PrireRoFunction() {
    override fun execute(mFrg: Fragment) {
        // Working on a copy leaves the parameter map unchanged, while the added keys replace any
        // existing entries of the same name.
        val paramsMap: MutableMap<String, Any?> = this.parameters.toMutableMap()
        paramsMap.put("navtype", "native_session_scanner")
        paramsMap.put("_id", this.parameters["sessionId"])
        val navDoc: NavDoc = ObjectMapperFactory.getObjectMapper().convertValue(paramsMap, NavDoc::class.java)
        NavHostFragment.findNavController(mFrg).navigate(
            R.id.to_fragment_native_session_scanner,
            bundleOf(
                "nav_doc" to navDoc),
            null
        )
    }
}
