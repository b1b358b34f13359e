package app

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

/**
 * Enqueues the call and suspends until the callback resumes the continuation.
 */
internal suspend fun Call.await(): Response {
  return suspendCancellableCoroutine {
    // The same ContinuationCallback object serves as both the OkHttp callback and the cancellation
    // handler.
    with(ContinuationCallback(this, it)) {
      this@await.enqueue(this)
      it.invokeOnCancellation(this)
    }
  }
}
