package com.prirero.android.fragments;

import com.prirero.android.models.navdoc.WebViewNavDoc;

import o.NavViewBinder;

/**
 * A nav-doc screen that scans codes: each code its scanner reads goes to runScanEvents. The
 * activation's scan screen (ActivateScanFragment) marks itself, so its scan view shows only the
 * scan text.
 */
public abstract class ScanNavFragment extends NavFragment<WebViewNavDoc, NavViewBinder> {
    /** Set by the activation's scan screen when it resumes. */
    protected boolean isActivationScanFragment;

    /** A code the scanner read. */
    public void onCodeScanned(String barcode) {
        runScanEvents(barcode);
    }

    protected abstract void runScanEvents(String barcode);
}
