/*
 * Reports a scanner failure to the fragment's view model through onScanFailed, without passing on
 * the exception.
 */
package com.prirero.android.universalcapture.ui.container

import com.google.android.gms.tasks.OnFailureListener

internal class ScannerFailureListener(private val fragment: UniversalCaptureFragment) : OnFailureListener {

    override fun onFailure(e: Exception) {
        fragment.viewModel.onScanFailed()
    }
}
