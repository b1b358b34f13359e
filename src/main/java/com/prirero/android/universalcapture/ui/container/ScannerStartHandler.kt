package com.prirero.android.universalcapture.ui.container

import com.google.mlkit.vision.documentscanner.GmsDocumentScanner
import kotlin.jvm.functions.Function1

/**
 * Starts the document scanner from the fragment's activity, if it is attached.
 * @property fragment The hosting fragment.
 */
internal class ScannerStartHandler(private val fragment: UniversalCaptureFragment) :
    Function1<GmsDocumentScanner, Unit>{
    /**
     * Requests the scan intent and registers the success and failure handlers.
     * @param scanner The scanner instance.
     */
    override fun invoke(scanner: GmsDocumentScanner) {
        // When the fragment is detached, activity is null, so no scan starts and neither success
        // nor failure handler runs.
        fragment.activity?.let { activity ->
            scanner.getStartScanIntent(activity)
                .addOnSuccessListener(ScanSuccessHandler(fragment))
                .addOnFailureListener(ScannerFailureListener(fragment))
        }
    }
}
