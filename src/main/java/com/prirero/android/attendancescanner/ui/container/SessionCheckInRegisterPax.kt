/*
 * Forwards a gcId and the chosen check-in button type to registerPax on the fragment's view model,
 * which is read on each call.
 */
package com.prirero.android.attendancescanner.ui.container

import com.prirero.android.attendancescanner.ui.CheckInButtonType

internal class SessionCheckInRegisterPax(
    private val fragment: SessionCheckInFragment
) : (String, CheckInButtonType) -> Unit {
    override fun invoke(gcId: String, checkInType: CheckInButtonType) {
        fragment.viewModel.registerPax(gcId, checkInType)
    }
}
