package core

import android.content.Context
import common.MainApplication

/** The app's default shared preferences. */
object Prefs {
    private val preferences
        get() = MainApplication.context.let {
            it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
        }

    @JvmStatic
    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
