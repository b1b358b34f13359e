package core

import android.content.Context
import common.MainApplication

/** The app's default shared preferences. */
object Prefs {
    private val preferences
        get() = MainApplication.context.let {
            it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
        }

    /** The long under the key; -1 when none is stored. */
    @JvmStatic
    fun getLong(key: String): Long = preferences.getLong(key, -1L)

    @JvmStatic
    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
