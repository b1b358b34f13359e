/*
 * Finds the lifecycle owner attached to a view's tree, throwing IllegalStateException when none is
 * found.
 */
package app

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

object ViewOwnerAccess {
    @JvmStatic
    fun resolveViewOwner(view: View): LifecycleOwner {
        return checkNotNull(view.findViewTreeLifecycleOwner())
    }
}
