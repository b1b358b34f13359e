/*
 * Suspends until the host's capture session reports ready through awaitReady.
 */
package com.prirero.android.universalcapture.ui.container

import shared.CaptureHost

suspend fun startCaptureSession(host: CaptureHost) {
    host.session.awaitReady()
}
