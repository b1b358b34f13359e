/*
 * Turns a metadata launch request, made of a list of parameter-value pairs and a field, into a
 * coroutine on the given scope that forwards both, with the fragment's view model, to
 * UniversalCaptureViewModel.dispatch.
 */
package com.prirero.android.universalcapture.ui.container

import com.prirero.android.attendancescanner.metadata.MetadataParam
import com.prirero.android.universalcapture.MetadataParamField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o.UniversalCaptureViewModel

internal class SheetLaunchLambda(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val fragment: UniversalCaptureFragment
) : (List<kotlin.Pair<MetadataParam, String>>, MetadataParamField) -> Unit {
    override fun invoke(list: List<kotlin.Pair<MetadataParam, String>>, field: MetadataParamField) {
        // The call returns at once, and the view model is read inside the coroutine, so the one
        // current when the coroutine runs is used.
        scope.launch {
            val viewModel = fragment.viewModel
            // The view model is reached through its static dispatcher, keyed by the two numbers
            UniversalCaptureViewModel.dispatch(
                arrayOf<Any?>(viewModel, list, field),
                571106205,
                -571106205,
                System.identityHashCode(viewModel)
            )
        }; Unit
    }
    }
