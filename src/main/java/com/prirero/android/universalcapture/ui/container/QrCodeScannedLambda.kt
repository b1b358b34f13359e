/*
 * Forwards a scanned string unchanged to the fragment view model's markError.
 */
package com.prirero.android.universalcapture.ui.container

internal class QrCodeScannedLambda(private val fragment: UniversalCaptureFragment) : Function1<String, Unit> {

    override fun invoke(it: String) {
        fragment.viewModel.markError(it)
    }
}
