package common

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Gives [view] the focus and shows the soft keyboard for it. */
fun Activity?.showKeyboard(view: View) {
    val activity = this ?: return
    view.requestFocus()
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
