/*
 * Closes the universal capture screen, then runs follow-up actions listed as template strings
 * under "completion". Each string is rendered with RenderValues, parsed into a value and turned
 * into a function that runs against the same fragment.
 */
package com.prirero.android.functions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.prirero.android.universalcapture.ui.container.UniversalCaptureFragment
import com.prirero.android.utils.RenderValues
import common.TemplateRenderer
import common.Logger
import o.ModalBottomSheetValue

class HideUniversalCaptureFunction : PrireRoFunction() {

    override fun execute(root: Fragment) {
        // Any other fragment type is ignored.
        if (root !is UniversalCaptureFragment) return

        try {
            val values = RenderValues()
            // A missing "completion" value gives an empty action list, so only the pop happens.
            val thunks = parameters["completion"] as? List<String>

            // Every string is parsed before the pop, so a parse failure leaves the screen open and
            // runs no actions.
            val actions = thunks?.map { ModalBottomSheetValue.parse(TemplateRenderer.render(it, values)) } ?: emptyList()

            root.findNavController().popBackStack()

            actions.forEach {
                it.toFunction().execute(root)
            }
        } catch (e: Exception) {
            // An exception from any step stops the remaining actions and is only logged.
            Logger.exceptionWithMessage(e, "Unable to pop backstack or execute functions")
        }
    }
}
