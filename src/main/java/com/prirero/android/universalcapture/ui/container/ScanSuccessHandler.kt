package com.prirero.android.universalcapture.ui.container

import android.content.IntentSender
import com.google.android.gms.tasks.OnSuccessListener

/** The scanner's start intent arrived: it is launched through the fragment's scanner launcher. */
internal class ScanSuccessHandler(private val fragment: UniversalCaptureFragment) : OnSuccessListener<IntentSender> {
    override fun onSuccess(sender: IntentSender) {
        StartScannerLambda(fragment).invoke(sender)
    }
}
