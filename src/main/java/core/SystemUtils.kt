/*
 * Device checks and keyboard helpers that delegate to the common extensions; Tiramisu is API 33.
 */
package core

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import common.hideKeyboardFromFocus
import common.showKeyboard

/** Device and keyboard helpers of the screens. */
object SystemUtils {
    fun isTiramisuOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * A context that is not an Activity reaches the extension as null through the safe cast.
     */
    fun showKeyboard(context: Context?, view: View) = (context as? Activity).showKeyboard(view)

    fun hideKeyboardFromFocus(activity: Activity?) = activity.hideKeyboardFromFocus()
}
