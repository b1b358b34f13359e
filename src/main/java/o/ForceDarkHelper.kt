/*
 * Turns off the system's automatic force-dark recoloring for the given view.
 */
package o

import android.view.View

object ForceDarkHelper {
    fun disableForceDark(view: View) {
        view.isForceDarkAllowed = false
    }
}
