package com.prirero.android.functions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.prirero.android.universalcapture.ui.container.UniversalCaptureFragment
import com.prirero.android.utils.RenderValues
import common.ActionParser
import common.ActionWrapper
import common.logError

class HideUniversalCaptureFunction : PrireRoFunction() {

    override fun execute(root: Fragment) {
        if (root !is UniversalCaptureFragment) return

        try {
            val values = RenderValues()
            val thunks = parameters["completion"] as? List<String>

            // All completion actions are parsed before popping, so a parse error leaves the
            // capture screen shown.
            val actions = thunks?.map { ActionWrapper.wrap(ActionParser.parse(it, values)) } ?: emptyList()

            root.findNavController().popBackStack()

            // Actions run in list order, after the pop.
            actions.forEach {
                it.unwrap().execute(root)
            }
        } catch (e: Exception) {
            logError(e, "Unable to pop backstack or execute functions")
        }
    }
}
