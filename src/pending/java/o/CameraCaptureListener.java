package o;

import androidx.camera.core.impl.CameraCaptureFailure;

/** Callback base class for camera capture results. */
public abstract class CameraCaptureListener {
    /**
     * Every callback is empty, so subclasses override only the ones they need.
     */
    public void onCaptureStarted() {
    }

    /** Callback for on frame capture result success. */
    public void onCaptureResult(CaptureResult2 captureResult2) {
    }

    /** Callback for on frame capture result failure. */
    public void onCaptureFailure(CameraCaptureFailure failure) {
    }
}
