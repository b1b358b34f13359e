/*
 * Forwards each token from a successful task to the wrapped function.
 */
package o

import com.google.android.gms.tasks.OnSuccessListener

internal class TokenSuccessListener(private val callback: (String) -> Unit) : OnSuccessListener<String> {
    override fun onSuccess(token: String) {
        callback(token)
    }
}
