/*
 * Wraps the register action as a no-argument callback. It reports the sheet's attendee and button
 * type to the caller, then closes the sheet.
 */
package com.prirero.android.attendancescanner.ui.container

import com.prirero.android.attendancescanner.ui.BottomSheetState
import com.prirero.android.attendancescanner.ui.CheckInButtonType
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CheckInRegisterAction(
    private val onRegisterPax: (String, CheckInButtonType) -> Unit,
    private val state: BottomSheetState,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // The caller is notified before the sheet hides. buttonType must already be set, or the
        // non-null assertion throws.
        onRegisterPax(state.pax.pid, state.buttonType!!)
        // Hiding suspends, so it is launched in the given scope.
        scope.launch {
            hideCheckInSheet(sheetState)
        }
    }
}
