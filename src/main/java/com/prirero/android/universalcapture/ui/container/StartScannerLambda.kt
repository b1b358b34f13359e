/*
 * Starts the scanner by wrapping the given IntentSender in an IntentSenderRequest and launching it
 * on the fragment's scannerLauncher, with no launch options.
 */
package com.prirero.android.universalcapture.ui.container

import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest

internal class StartScannerLambda(private val fragment: UniversalCaptureFragment) : Function1<IntentSender, Unit> {

    override fun invoke(sender: IntentSender) {
        val launcher = fragment.scannerLauncher
        launcher.launch(IntentSenderRequest.Builder(sender).build(), null)
    }
}
