/*
 * Adapts a CameraCaptureSession to CaptureSessionBase, passing null as its second constructor
 * argument. The executor-based single repeating request and burst calls go unchanged to the
 * session, and the capture sequence id or CameraAccessException comes back to the caller.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

class CameraCaptureSessionWrapper extends CaptureSessionBase {
    CameraCaptureSessionWrapper(CameraCaptureSession cameraCaptureSession) {
        super(cameraCaptureSession, null);
    }

    @Override
    public int setSingleRepeatingRequest(CaptureRequest captureRequest, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return this.captureSession.setSingleRepeatingRequest(captureRequest, executor, captureCallback);
    }

    @Override
    public int captureBurstRequests(List<CaptureRequest> list, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return this.captureSession.captureBurstRequests(list, executor, captureCallback);
    }
}
