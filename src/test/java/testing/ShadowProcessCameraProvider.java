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
 */
@Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion")
public class ShadowProcessCameraProvider {

    @Implementation
    protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override public void addListener(Runnable listener, Executor executor) { }
            @Override public boolean cancel(boolean mayInterrupt) { return false; }
            @Override public boolean isCancelled() { return false; }
            @Override public boolean isDone() { return false; }
            @Override public ProcessCameraProvider get() { throw new IllegalStateException("No camera on this device"); }
            @Override public ProcessCameraProvider get(long timeout, TimeUnit unit) { return get(); }
        };
    }
}
