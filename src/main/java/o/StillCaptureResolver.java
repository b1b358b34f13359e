/*
 * Used as a CallbackToFutureAdapter resolver: when the adapter attaches its completer, the pending
 * capture and that completer are wrapped together and queued on the shared capture state's pending
 * list, unless an equal entry is already there.
 */
package o;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Resolver for submitStillCapture(). */
public final class StillCaptureResolver implements CallbackToFutureAdapter.Resolver {
    public final StillCaptureSession.PendingCapture mCapture;
    public final CaptureTracker.CaptureState mState;

    public StillCaptureResolver(StillCaptureSession.PendingCapture pendingCapture, CaptureTracker.CaptureState captureState) {
        mCapture = pendingCapture;
        mState = captureState;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        StillCaptureSession.PendingCapture pendingCapture = mCapture;
        CaptureTracker.CaptureState captureState = mState;
        CaptureCompletion captureCompletion =
                new CaptureCompletion(pendingCapture, completer);
        // Adding only when no equal entry exists keeps each equal completion in the list once.
        if (!captureState.pendingCaptures.contains(captureCompletion)) {
            captureState.pendingCaptures.add(captureCompletion);
        }
        // Under the CallbackToFutureAdapter contract, the returned object is a debug tag for the
        // future.
        return "submitStillCapture";
    }
}
