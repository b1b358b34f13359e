package o

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Wrapper class for [OnSuccessListener]
 */
class OnSuccessCallback(
    private val function: (Any?) -> Unit
) : OnSuccessListener<Any?> {
    /**
     * Passes the task result through unchanged, null included.
     */
    override fun onSuccess(it: Any?) {
        function(it)
    }

}
