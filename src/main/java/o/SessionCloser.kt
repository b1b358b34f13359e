/*
 * Closes the held ResourceHandle when a Task completes, successfully or not.
 */
package o

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class SessionCloser(private val handle: ResourceHandle) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        handle.close()
    }
}
