package util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager

/** Device facts and small window helpers. */
object AndroidUtils {

    /** Whether shared media is written through MediaStore's relative paths (scoped storage, Android 10 and later). */
    @JvmStatic
    fun canWriteExternally(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** Hides the soft keyboard from the activity's window; nothing without an activity. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val window = activity?.window ?: return
        val token = (activity.currentFocus ?: window.decorView).windowToken
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
    }
}
