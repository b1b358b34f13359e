/*
 * Forwards a clicked gcId to paxClicked on the fragment's view model, which is read anew on every
 * call.
 */
package com.prirero.android.attendancescanner.ui.container

internal class SessionCheckInPaxClicked(
    private val fragment: SessionCheckInFragment
) : (String) -> Unit {
    override fun invoke(gcId: String) {
        fragment.viewModel.paxClicked(gcId)
    }
}
