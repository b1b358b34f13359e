/*
 * Wraps a camera2 CameraCaptureSession so that single and burst captures take an Executor for
 * their callbacks. The constructor picks one CaptureSessionImpl by SDK level: an API 28
 * implementation built from the session alone, or a base implementation built from the session and
 * a Handler. Every public method forwards to that choice. The two nested callback classes move
 * each StateCallback or CaptureCallback event onto an Executor before calling the wrapped
 * callback. They route the queue-empty, surface-prepared and buffer-lost events through
 * CaptureCallbackCompat helpers instead of calling them directly.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.Executor;

public final class CaptureSessionCompat {
    /**
     * Set once in the constructor; getSession, capture and captureBurst all forward to it.
     */
    private final CaptureSessionImpl impl;

    /**
     * The handler reaches only the base implementation, used below SDK 28; on SDK 28 or later it
     * is ignored.
     */
    public static CaptureSessionCompat create(CameraCaptureSession 
    captureSession, Handler handler) {
        return new CaptureSessionCompat(captureSession, handler);
    }

    private CaptureSessionCompat(CameraCaptureSession captureSession, Handler handler) {
        if (Build.VERSION.SDK_INT >= 28) {
            impl = new CaptureSessionCompatApi28Impl(captureSession);

            // Returning here keeps the final field assigned exactly once; without it the base
            // assignment below would assign impl a second time.
            return;
        }

        // Below SDK 28 the session is adapted through the static wrap factory, which takes the
        // handler as well.
        impl = CaptureSessionCompatBaseImpl.wrap(captureSession, handler);
    }

    public final CameraCaptureSession getSession() {
        return impl.getSession();
    }

    /**
     * Result and exceptions come straight from the chosen implementation; camera2 capture calls
     * return a sequence id that later identifies the burst in sequence callbacks.
     */
    public final int captureBurst(List<CaptureRequest> requests, Executor executor,
                                  CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return impl.captureBurst(requests, executor, captureCallback);
    }

    public final int capture(CaptureRequest captureFrame, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return impl.capture(captureFrame, executor, captureCallback);
    }

    /**
     * Shared contract for the per-SDK implementations, mirroring the public methods so the wrapper
     * needs no version checks after construction.
     */
    interface CaptureSessionImpl {
        CameraCaptureSession getSession();

        int captureBurst(List<CaptureRequest> requests, Executor executor,
                         CameraCaptureSession.CaptureCallback captureCallback)
                throws CameraAccessException;

        int capture(CaptureRequest request, Executor executor,
                    CameraCaptureSession.CaptureCallback captureCallback)
                throws CameraAccessException;
    }

    /**
     * Adapts a state callback to run on an executor: each override hands the event to executor and
     * returns at once, so the wrapped callback runs whenever and on whatever thread the executor
     * chooses.
     */
    static final class ExecutorStateCallback extends CameraCaptureSession.StateCallback {
        /**
         * Package-visible so other code can reach the wrapped callback.
         */
        final CameraCaptureSession.StateCallback callback;
        private final Executor executor;

        ExecutorStateCallback(Executor executor,
                              CameraCaptureSession.StateCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public final void onConfigured(CameraCaptureSession session) {
            this.executor.execute(() -> callback.onConfigured(session));
        }

        @Override
        public final void onConfigureFailed(CameraCaptureSession session) {
            this.executor.execute(() -> callback.onConfigureFailed(session));
        }

        @Override
        public final void onReady(CameraCaptureSession session) {
            this.executor.execute(() -> callback.onReady(session));
        }

        @Override
        public final void onActive(CameraCaptureSession session) {
            this.executor.execute(() -> callback.onActive(session));
        }

        @Override
        public final void onCaptureQueueEmpty(CameraCaptureSession session) {
            // This event goes through a CaptureCallbackCompat helper that takes the wrapped
            // callback, not through a direct call on it.
            this.executor.execute(() -> CaptureCallbackCompat
                    .QueueEmptyCaller.onCaptureQueueEmpty(callback, session));
        }

        @Override
        public final void onClosed(CameraCaptureSession session) {
            this.executor.execute(() -> callback.onClosed(session));
        }

        @Override
        public final void onSurfacePrepared(CameraCaptureSession session, Surface surface) {
            // The surface is captured along with the session, so the wrapped callback gets the
            // same pair this method received.
            this.executor.execute(() -> CaptureCallbackCompat
                    .SurfacePreparedCaller
                    .onSurfacePrepared(callback, session, surface));
        }
    }

    /**
     * Same executor hand-off as ExecutorStateCallback, applied to per-request capture events.
     */
    static final class ExecutorCaptureCallback extends CameraCaptureSession.CaptureCallback {
        final CameraCaptureSession.CaptureCallback callback;
        private final Executor executor;

        ExecutorCaptureCallback(Executor executor,
                                CameraCaptureSession.CaptureCallback callback) {
            this.executor = executor;
            this.callback = callback;
        }

        @Override
        public final void onCaptureStarted(CameraCaptureSession session, CaptureRequest request,
                                           long timestamp, long frameNumber) {
            // timestamp and frameNumber are captured by value when the event arrives, so the
            // queued task sees those numbers even if it runs later.
            this.executor.execute(
                    () -> this.callback.onCaptureStarted(session, request, timestamp, frameNumber));
        }

        @Override
        public final void onCaptureProgressed(CameraCaptureSession session,
                                              CaptureRequest request, CaptureResult ps) {
            this.executor.execute(
                    () -> this.callback.onCaptureProgressed(session, request, ps));
        }

        @Override
        public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                             TotalCaptureResult result) {
            this.executor.execute(
                    () -> this.callback.onCaptureCompleted(session, request, result));
        }

        @Override
        public final void onCaptureFailed(CameraCaptureSession session, CaptureRequest request,
                                          CaptureFailure failure) {
            // The failure object is passed on unchanged, so the wrapped callback sees the same
            // CaptureFailure the session reported.
            this.executor.execute(
                    () -> this.callback.onCaptureFailed(session, request, failure));
        }

        @Override
        public final void onCaptureSequenceCompleted(CameraCaptureSession session,
                                                     int sequenceId, long frameNumber) {
            // sequenceId matches the value returned by capture or captureBurst, letting the
            // wrapped callback relate completion to its request.
            this.executor.execute(
                    () -> this.callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber));
        }

        @Override
        public final void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
            this.executor.execute(
                    () -> this.callback.onCaptureSequenceAborted(session, sequenceId));
        }

        @Override
        public final void onCaptureBufferLost(CameraCaptureSession session,
                                              CaptureRequest request, Surface target, long frameNumber) {
            // Like the queue-empty event, buffer loss is delivered through a CaptureCallbackCompat
            // helper instead of a direct call on callback.
            this.executor.execute(() -> CaptureCallbackCompat
                    .BufferLostCaller.onCaptureBufferLost(callback, session, request, target, frameNumber));
        }
    }
}
