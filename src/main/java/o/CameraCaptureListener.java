package o;

import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;

/** Callback base class for camera capture results. */
public abstract class CameraCaptureListener {
    /**
     * Every callback is empty, so subclasses override only the ones they need.
     */
    public void onCaptureStarted() {
    }

    /** Callback for on frame capture result success. */
    public void onCaptureResult(CameraCaptureResult captureResult2) {
    }

    /** Callback for on frame capture result failure. */
    public void onCaptureFailure(CameraCaptureFailure failure) {
    }
}
