/*
 * Adapts a function to OnSuccessListener and discards whatever the function returns.
 */
package o

import com.google.android.gms.tasks.OnSuccessListener

internal class OnSuccessCallback(private val action: (Any?) -> Any?): OnSuccessListener<Any?> {
  override fun onSuccess(any: Any?) { action(any) }
}
