/*
 * Contract for a camera capture session. A SessionConfig is configured, a session is opened on a
 * CameraDevice, and it is switched active or inactive. Open and setActive report completion
 * through a PendingResult.
 */
package app;

import android.hardware.camera2.CameraDevice;

import androidx.camera.core.impl.SessionConfig;

import java.util.List;

public interface CaptureSession {
    void abortCaptures();

    void configure(SessionConfig sessionConfig);

    List<CaptureStage> getCaptureStages();

    SessionConfig getSessionConfig();

    PendingResult<Void> openSession(SessionConfig sessionConfig, CameraDevice cameraDevice, SessionOpener opener);

    void release();

    PendingResult<Void> setActive(boolean z);

    void setCaptureStages(List<CaptureStage> list);
}
