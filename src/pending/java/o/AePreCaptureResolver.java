/*
 * CallbackToFutureAdapter resolver that triggers auto-exposure precapture and hands the completer
 * to the metering control, which completes the future, then notifies the task's listener.
 */
package o;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class AePreCaptureResolver implements CallbackToFutureAdapter.Resolver {
    public final CapturePipeline.AePreCaptureTask capture;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CapturePipeline.AePreCaptureTask task = this.capture;
        task.cameraControl.getMeteringControl().triggerAePrecapture(completer);
        task.precaptureListener.onAePrecaptureStarted();
        // The returned object only labels the future for debugging and is not its result.
        return "AePreCapture";
    }

    public AePreCaptureResolver(CapturePipeline.AePreCaptureTask capture) {
        this.capture = capture;
    }
}
