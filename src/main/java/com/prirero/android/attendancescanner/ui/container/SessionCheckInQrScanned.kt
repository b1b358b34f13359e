/*
 * Passes each scanned code string unchanged to qrCodeScanned on the fragment's view model.
 */
package com.prirero.android.attendancescanner.ui.container

internal class SessionCheckInQrScanned(
    private val fragment: SessionCheckInFragment
) : (String) -> Unit {
    override fun invoke(code: String) {
        fragment.viewModel.qrCodeScanned(code)
    }
}
