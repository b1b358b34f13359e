package common

import android.app.Activity
import shared.hideKeyboard

/** Hides the soft keyboard of the view that has the focus, if any. */
fun Activity?.hideKeyboardFromFocus() {
    val activity = this ?: return
    hideKeyboard(activity, activity.currentFocus)
}

/** Hides the soft keyboard of [view]. */
fun Activity?.hideKeyboard(view: android.view.View?) {
    val activity = this ?: return
    hideKeyboard(activity, view)
}
