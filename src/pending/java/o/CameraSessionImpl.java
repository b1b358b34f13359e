/*
 * Creates camera2 capture sessions from a CaptureSessionConfig on devices where callbacks are
 * delivered through a Handler. The config is checked first, its state callback is wrapped so
 * events go to the config's executor, and its output configurations are unpacked into plain
 * Surfaces. One of three device calls is then chosen: reprocessable, constrained high-speed or
 * base session. Platform access errors are rethrown in their compat form.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.List;

class CameraSessionImpl extends CameraDeviceBaseImpl {
    CameraSessionImpl(CameraDevice cameraDevice, Object obj) {
        super(cameraDevice, obj);
    }

    /**
     * The only factory shown; it stores a HandlerParams as the impl params, which
     * createCaptureSession later casts back to read the handler.
     */
    static CameraSessionImpl createWithHandler(CameraDevice cameraDevice, Handler handler) {
        return new CameraSessionImpl(cameraDevice, new CameraDeviceBaseImpl.HandlerParams(handler));
    }

    @Override
    public void createCaptureSession(CaptureSessionConfig sessionConfig) throws CameraAccessExceptionCompat {
        // Runs before any callback wrapping or surface unpacking, so an invalid config fails
        // before the device is touched.
        checkPreconditions(this.cameraDevice, sessionConfig);
        CaptureSessionCallbacks.ExecutorStateCallback stateCallback = new CaptureSessionCallbacks.ExecutorStateCallback(sessionConfig.getExecutor(), sessionConfig.getStateCallback());
        List<Surface> surfaces = unpackSurfaces(sessionConfig.getOutputConfigurations());
        // The cast requires implParams to be a HandlerParams; a CameraSessionImpl built with any
        // other object fails here with ClassCastException.
        Handler handler = ((CameraDeviceBaseImpl.HandlerParams) this.implParams).handler;
        InputConfigWrapper inputConfig = sessionConfig.getInputConfiguration();
        try {
            // An input configuration takes priority over the session type, so a reprocessable
            // session is created even when the type is 1.
            if (inputConfig != null) {
                this.cameraDevice.createReprocessableCaptureSession((InputConfiguration) inputConfig.unwrap(), surfaces, stateCallback, handler);
            } else if (sessionConfig.getSessionType() == 1) {
                this.cameraDevice.createConstrainedHighSpeedCaptureSession(surfaces, stateCallback, handler);
            } else {
                createBaseCaptureSession(this.cameraDevice, surfaces, stateCallback, handler);
            }
        } catch (CameraAccessException e) {
            // Converts the platform CameraAccessException so callers only need to handle the
            // compat exception type.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }
}
