package testing;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stands in for a device with a back camera behind CameraX's ProcessCameraProvider: while it is
 * installed the provider ({@link ShadowProcessCameraProvider}) is ready at once and binding use
 * cases only accepts them; frames reach the bound analyzer through {@link ShadowImageAnalysis}.
 */
@Implements(ProcessCameraProvider.class)
public class ShadowCameraDevice {

    public static void install() {
        ShadowProcessCameraProvider.camera = ReflectionHelpers.callConstructor(ProcessCameraProvider.class,
                ClassParameter.from(LifecycleCameraProviderImpl.class, new LifecycleCameraProviderImpl()));
    }

    public static void remove() {
        ShadowProcessCameraProvider.camera = null;
    }

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) { return null; }

    @Implementation
    protected void unbind(UseCase... useCases) { }

    @Implementation
    protected void unbindAll() { }
}
