/*
 * Resumes the waiting coroutine with an IllegalArgumentException whenever the token task fails,
 * discarding the task's own exception.
 */
package o

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation

internal class TokenFailureListener(private val continuation: Continuation<String>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWith(Result.failure(IllegalArgumentException("Impossible to retrieve fcm token")))
    }
}
