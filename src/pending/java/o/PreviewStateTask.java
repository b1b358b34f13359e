/*
 * When run, detaches a TaskHandle from the preview view's shared AtomicReference, marks it idle,
 * executes it, and then passes it to an object obtained from the camera. All three collaborators
 * are fixed at construction and read once per run.
 */
package o;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$4;

import java.util.concurrent.atomic.AtomicReference;

public final class PreviewStateTask implements TaskRunner.Task {
    public final CameraInternal cameraInternal;
    public final TaskHandle taskHandle;
    public final PreviewView$4 previewCallback;

    public PreviewStateTask(PreviewView$4 previewCallback, TaskHandle taskHandle, CameraInternal cameraInternal) {
        this.previewCallback = previewCallback;
        this.taskHandle = taskHandle;
        this.cameraInternal = cameraInternal;
    }

    @Override // o.TaskRunner.Task
    public final void run() {
        PreviewView$4 previewCallback = this.previewCallback;
        TaskHandle taskHandle = this.taskHandle;
        CameraInternal cameraInternal = this.cameraInternal;
        AtomicReference atomicReference = previewCallback.this$0.ProtoBufTypeBuilder;
        // Clears the shared reference only while it still holds this handle; if another handle has
        // been swapped in, the loop exits without touching that handle and without setting IDLE.
        do {
            if (atomicReference.compareAndSet(taskHandle, null)) {
                taskHandle.setState(PreviewView.StreamState.IDLE);
                break;
            }
        } while (atomicReference.get() == taskHandle);
        // The handle executes whether or not it was cleared from the reference above.
        taskHandle.execute();
        cameraInternal.native_onBookmarkMouseUpEvent().ProtoBufTypeBuilder(taskHandle);
    }
}
