package testing;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stands in for a device with a back camera behind CameraX's ProcessCameraProvider: the provider is
 * ready at once and binding use cases only accepts them; frames reach the bound analyzer through
 * {@link ShadowImageAnalysis}.
 */
@Implements(ProcessCameraProvider.class)
public class ShadowCameraDevice {

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) { return null; }

    @Implementation
    protected void unbind(UseCase... useCases) { }

    @Implementation
    protected void unbindAll() { }

    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion")
    public static class Provider {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            ProcessCameraProvider provider = ReflectionHelpers.callConstructor(ProcessCameraProvider.class,
                    ClassParameter.from(LifecycleCameraProviderImpl.class, new LifecycleCameraProviderImpl()));
            return new ListenableFuture<ProcessCameraProvider>() {
                @Override public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
                @Override public boolean cancel(boolean mayInterrupt) { return false; }
                @Override public boolean isCancelled() { return false; }
                @Override public boolean isDone() { return true; }
                @Override public ProcessCameraProvider get() { return provider; }
                @Override public ProcessCameraProvider get(long timeout, TimeUnit unit) { return provider; }
            };
        }
    }
}
