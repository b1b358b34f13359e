/*
 * Adapts a CameraCaptureSession to the SessionImpl interface using a Handler. The capture methods
 * wrap the caller's executor and callback in an ExecutorCaptureCallback and pass the session the
 * stored handler, so the session delivers callbacks through that handler and the wrapper runs them
 * on the executor. Both methods return the session's capture sequence id.
 */
package app;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.Executor;

class CaptureSessionHandlerImpl implements CaptureSessionCompat.SessionImpl {
    /**
     * Typed as Object, but both capture methods cast it to HandlerHolder. Any other object passed
     * to the constructor therefore makes them throw ClassCastException, and wrap is the path that
     * supplies a HandlerHolder.
     */
    final Object callbackHolder;
    final CameraCaptureSession session;

    static class HandlerHolder {
        final Handler handler;

        HandlerHolder(Handler handler) {
            this.handler = handler;
        }
    }

    static CaptureSessionCompat.SessionImpl wrap(CameraCaptureSession session2, Handler handler) {
        return new CaptureSessionHandlerImpl(session2, new HandlerHolder(handler));
    }

    CaptureSessionHandlerImpl(CameraCaptureSession session2, Object callbackHolder2) {
        this.session = session2;
        this.callbackHolder = callbackHolder2;
    }

    @Override
    public CameraCaptureSession getSession() {
        return this.session;
    }

    @Override
    public int captureBurst(List<CaptureRequest> requestList, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        // The handler stored at wrap time is used for every burst. The executor and callback are
        // supplied anew on each call.
        return this.session.captureBurst(requestList, new CaptureSessionCompat.ExecutorCaptureCallback(executor, callback), ((HandlerHolder) this.callbackHolder).handler);
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        return this.session.setRepeatingRequest(request, new CaptureSessionCompat.ExecutorCaptureCallback(executor, callback), ((HandlerHolder) this.callbackHolder).handler);
    }
}
