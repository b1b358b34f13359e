package o

import android.preference.PreferenceManager
import common.AppHolder

/** The branding code the activation screens work under, as set by the rebranding screen. */
class ActivationSource {
    val value: String
        get() = PreferenceManager.getDefaultSharedPreferences(AppHolder.getContext()).getString(KEY, "") ?: ""

    fun hasValue(): Boolean = value.isNotEmpty()

    fun setValue(brand: String) {
        PreferenceManager.getDefaultSharedPreferences(AppHolder.getContext()).edit().putString(KEY, brand).apply()
    }

    companion object {
        private const val KEY = "branding_code"
    }
}
