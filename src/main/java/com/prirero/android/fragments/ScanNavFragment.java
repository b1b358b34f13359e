package com.prirero.android.fragments;

import android.os.Handler;
import android.os.Looper;

import com.prirero.android.models.navdoc.WebViewNavDoc;

import app.PreviewHost;
import o.NavViewBinder;

/**
 * A nav-doc screen that scans codes: each code its scanner reads goes to runScanEvents. The
 * activation's scan screen (ActivateScanFragment) marks itself, so its scan view shows only the
 * scan text.
 */
public abstract class ScanNavFragment extends NavFragment<WebViewNavDoc, NavViewBinder> implements PreviewHost {
    /** Set by the activation's scan screen when it resumes. */
    protected boolean isActivationScanFragment;

    /** Message 1: the camera preview was (re)opened (ScanCompanion's OpenCameraTask sends it). */
    private final Handler reschedulePreviewHandler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 1) {
            return false;
        }
        onPreviewOpened();
        return true;
    });

    @Override
    public Handler getReschedulePreviewHandler() {
        return reschedulePreviewHandler;
    }

    /** The camera preview was (re)opened: a screen that reads its frames arms its frame callback here. */
    protected void onPreviewOpened() {
    }

    /** A code the scanner read. */
    public void onCodeScanned(String barcode) {
        runScanEvents(barcode);
    }

    protected abstract void runScanEvents(String barcode);
}
