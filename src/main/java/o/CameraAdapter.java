package o;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraInternal;

import java.util.LinkedHashSet;

/** Gives access to a camera's control, info, internals and extended configuration. */
public interface CameraAdapter {

    /**
     * @return the extended configuration of this camera
     */
    CameraConfig getExtendedConfig();

    /**
     * Sets the extended configuration of this camera.
     *
     * @param config the extended configuration
     */
    void setExtendedConfig(CameraConfig config);

    /**
     * @return the {@link CameraInternal}s of this camera
     */
    LinkedHashSet<CameraInternal> getCameraInternals();

    /**
     * @return the information about this camera
     */
    CameraInfo getCameraInfo();

    /**
     * @return the {@link CameraControl} of this camera
     */
    CameraControl getCameraControl();

    /**
     * Checks if the given use cases can be combined on this camera; by default they always can.
     */
    default boolean isUseCasesCombinationSupported(UseCase... useCases) {
        // Returns true for any arguments, even an empty array, so no combination is rejected
        // unless an implementation overrides this with its own check.
        return true;
    }
}
