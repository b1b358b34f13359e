package testing;

import android.content.Context;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's camera service behind CameraX: the JVM has no camera, so the provider
 * never becomes ready and nothing is bound; frames come from {@link ShadowImageAnalysis} instead.
 * While a test stands a camera in ({@link ShadowCameraDevice}), the provider is ready at once.
 */
@Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion")
public class ShadowProcessCameraProvider {
    static ProcessCameraProvider camera;

    @Implementation
    protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ProcessCameraProvider ready = camera;
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override public void addListener(Runnable listener, Executor executor) { if (ready != null) executor.execute(listener); }
            @Override public boolean cancel(boolean mayInterrupt) { return false; }
            @Override public boolean isCancelled() { return false; }
            @Override public boolean isDone() { return ready != null; }
            @Override public ProcessCameraProvider get() {
                if (ready == null) throw new IllegalStateException("No camera on this device");
                return ready;
            }
            @Override public ProcessCameraProvider get(long timeout, TimeUnit unit) { return get(); }
        };
    }
}
