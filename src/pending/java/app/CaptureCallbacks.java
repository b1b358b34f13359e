/*
 * Groups capture callback types. ComboCaptureCallback fans out each completion, failure or
 * cancellation to the callbacks in its list, in list order.
 */
package app;

import androidx.camera.core.impl.CameraCaptureFailure;

import java.util.List;

public final class CaptureCallbacks {

    // Forwards each callback to every listener in the list.
    public static final class ComboCaptureCallback extends CaptureCallback {
        /**
         * This list is public and must be set before any callback arrives, because each method
         * iterates it directly. A listener that throws stops delivery to the listeners after it.
         */
        public List<CaptureCallback> listeners;

        @Override // app.CaptureCallback
        public final void onCaptureCompleted(CaptureResultData result) {
            for (CaptureCallback listener : this.listeners) {
                listener.onCaptureCompleted(result);
            }
        }

        @Override // app.CaptureCallback
        public final void onCaptureFailed(CameraCaptureFailure cameraCaptureFailure) {
            for (CaptureCallback listener : this.listeners) {
                listener.onCaptureFailed(cameraCaptureFailure);
            }
        }

        @Override // app.CaptureCallback
        public final void onCaptureCancelled() {
            for (CaptureCallback listener : this.listeners) {
                listener.onCaptureCancelled();
            }
        }
    }
}
