/*
 * Closes the wrapped view when a Play services Task completes, whether it succeeded, failed or was
 * cancelled.
 */
package app

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

public class CloseViewOnComplete(
    private val view: ClosableView
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        view.close()
    }
}
