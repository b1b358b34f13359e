/*
 * Pairs a pending still capture with the completer of its future, as CaptureTracker's pending list
 * holds them. Two pairs are equal only when both hold the very same objects.
 */
package o;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Objects;

/** A pending still capture with the completer of its future; equal when both are the same. */
public final class CaptureCompletion {
    public final StillCaptureSession.PendingCapture capture;
    public final CallbackToFutureAdapter.Completer completer;

    public CaptureCompletion(StillCaptureSession.PendingCapture capture, CallbackToFutureAdapter.Completer completer) {
        this.capture = capture;
        this.completer = completer;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CaptureCompletion)) {
            return false;
        }
        CaptureCompletion that = (CaptureCompletion) other;
        return capture == that.capture && completer == that.completer;
    }

    @Override
    public int hashCode() {
        // Identity hashes match the == test in equals. Equal pairs hash alike even if capture or
        // completer overrides hashCode.
        return Objects.hash(System.identityHashCode(capture), System.identityHashCode(completer));
    }
}
