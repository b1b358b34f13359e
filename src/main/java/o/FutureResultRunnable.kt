package o

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.MutableState
import com.google.common.util.concurrent.ListenableFuture

/**
 * Stores the camera provider in the given state once the future has completed.
 */
internal class FutureResultRunnable(
  private val buf: ListenableFuture<ProcessCameraProvider>,
  private val state: MutableState<ProcessCameraProvider?>
) : Runnable {
  override fun run() {
    // Runs only after the future completes, so get() does not block; a failed future throws here.
    this.state.value = buf.get()
  }
}
