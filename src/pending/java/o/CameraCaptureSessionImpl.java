/*
 * Camera device wrapper that turns a SessionConfig into one of three camera2 session-creation
 * calls, delivering callbacks on the Handler held in its params. create() builds those params from
 * a Handler. createCaptureSession checks preconditions, wraps the config's executor and state
 * callback, then chooses a reprocessable, constrained high-speed or regular session.
 * CameraAccessException is rethrown as CameraAccessExceptionCompat.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.List;

class CameraCaptureSessionImpl extends BaseCameraDeviceImpl
{
    CameraCaptureSessionImpl(final CameraDevice cameraDevice, final Object implParams) {
        super(cameraDevice, implParams);
    }
    
    static CameraCaptureSessionImpl create(final CameraDevice cameraDevice, final Handler handler) {
        return new CameraCaptureSessionImpl(cameraDevice, new CameraDeviceSupport.Params(handler));
    }
    
    @Override
    public void createCaptureSession(final SessionConfig sessionConfig) throws CameraAccessExceptionCompat {
        checkPreconditions(this.cameraDevice, sessionConfig);
        final CaptureSessionCompat.StateCallbackWrapper stateCallback = new CaptureSessionCompat.StateCallbackWrapper(sessionConfig.getExecutor(), sessionConfig.getStateCallback());
        final List<OutputConfigWrapper> outputConfigs = sessionConfig.getOutputConfigurations();
        // The cast assumes the params are CameraDeviceSupport.Params, as create() builds them; any
        // other params object throws ClassCastException here.
        final Handler handler = ((CameraDeviceSupport.Params)super.implParams).handler;
        final InputConfigWrapper inputConfig = sessionConfig.getInputConfiguration();
        try {
            // The input configuration is checked first, so it takes precedence even when the
            // session type is 1.
            if (inputConfig != null) {
                final InputConfiguration inputConfiguration = (InputConfiguration)inputConfig.unwrap();
                this.cameraDevice.createReprocessableCaptureSessionByConfigurations(inputConfiguration, SessionConfig.toOutputConfigurations(outputConfigs), stateCallback, handler);
                return;
            }
            if (sessionConfig.getSessionType() == 1) {
                // The high-speed path takes bare surfaces unpacked from the output configs rather
                // than OutputConfigurations.
                this.cameraDevice.createConstrainedHighSpeedCaptureSession(unpackSurfaces(outputConfigs), stateCallback, handler);
                return;
            }
            this.cameraDevice.createCaptureSessionByOutputConfigurations(SessionConfig.toOutputConfigurations(outputConfigs), stateCallback, handler);
        }
        catch (CameraAccessException ex) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(ex);
        }
    }
}
