/*
 * Opens the preferences file named after the package plus "_preferences", private to this app.
 */
package common

import android.content.Context
import android.content.SharedPreferences

/** The app's default shared preferences. */
object AppPreferences {

    @JvmStatic
    fun preferencesFor(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
