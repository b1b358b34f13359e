/*
 * Wraps a camera CaptureSession that must already be OPENED, together with a fixed copy of its
 * output surfaces. It also records a closed flag and the latest SessionConfig. Both of those
 * fields are volatile, so a write on one thread is visible to reads on other threads.
 */
package app;

import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.core.impl.SessionConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OpenSessionHolder implements SessionCallback {
    private final CaptureSession captureSession;
    private volatile boolean closed;
    private volatile SessionConfig sessionConfig;
    private final List<OutputSurface> surfaces;

    public OpenSessionHolder(CaptureSession captureSession, List<OutputSurface> surfaces) {
        boolean state;
        this.closed = false;
        // Any state other than OPENED makes the constructor throw IllegalArgumentException, with
        // the current state appended to the message.
        if (captureSession.toViewConnectivity == CaptureSession.State.OPENED) {
            state = true;
        } else {
            state = false;
        }
        String str = "CaptureSession state must be OPENED. Current state:";
        String valueOf = String.valueOf(captureSession.toViewConnectivity);
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append(valueOf);
        if (!state) {
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        this.captureSession = captureSession;
        // Copying into a new list before wrapping it means later changes to the caller's list do
        // not reach this holder, and the stored list cannot be modified.
        this.surfaces = Collections.unmodifiableList(new ArrayList<>(surfaces));
    }

    /**
     * Only sets the flag; the wrapped session itself is left as it is.
     */
    public void close() {
        this.closed = true;
    }

    public void setSessionConfig(SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
    }
}
