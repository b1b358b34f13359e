/*
 * Wraps a Camera2 capture callback inside a CameraX capture callback so it can pass through
 * CameraX code and be read back later with getCallback.
 */
package app;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.impl.CameraCaptureCallback;

final class CaptureCallbackWrapper extends CameraCaptureCallback {
    private final CameraCaptureSession.CaptureCallback callback;

    static CaptureCallbackWrapper of(CameraCaptureSession.CaptureCallback captureCallback) {
        return new CaptureCallbackWrapper(captureCallback);
    }

    /**
     * Because null is rejected in the only constructor, getCallback never returns null.
     */
    private CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        if (captureCallback != null) {
            this.callback = captureCallback;
            return;
        }
        throw new NullPointerException("captureCallback is null");
    }

    final CameraCaptureSession.CaptureCallback getCallback() {
        return this.callback;
    }
}
