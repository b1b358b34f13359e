/*
 * Failure callback for Play services tasks that discards every exception it receives.
 */
package o

import com.google.android.gms.tasks.OnFailureListener

class IgnoreFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
    }
}
