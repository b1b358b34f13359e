/*
 * Adapts one capture result for a capture task. A result that matches the request id marks the
 * task as matched, and every result, matching or not, is then passed to the task's result handler.
 */
package o;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultMapper implements AsyncTransform {
    public final CapturePipeline.CaptureTask target;
    public final int requestId;

    @Override
    public final PendingResult apply(Object result) {
        CapturePipeline.CaptureTask task = this.target;
        int requestId = this.requestId;
        // A result that is not a TotalCaptureResult fails here with ClassCastException.
        TotalCaptureResult captureResult = (TotalCaptureResult) result;
        if (CapturePipeline.resultMatches(requestId, captureResult)) {
            task.status = CapturePipeline.CaptureTask.matchedStatus;
        }
        return task.resultHandler.handleResult(captureResult);
    }

    public CaptureResultMapper(CapturePipeline.CaptureTask target, int requestId) {
        this.target = target;
        this.requestId = requestId;
    }
}
