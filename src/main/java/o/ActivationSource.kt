package o

import android.preference.PreferenceManager
import common.AppConfig
import common.MainApplication

/** The branding code the activation screens work under: the one set by the rebranding screen, else the app's own. */
class ActivationSource {
    val value: String
        get() = PreferenceManager.getDefaultSharedPreferences(MainApplication.context()).getString(KEY, null) ?: AppConfig.current.normalizedBranding

    fun hasValue(): Boolean = value.isNotEmpty()

    fun setValue(brand: String) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.context()).edit().putString(KEY, brand).apply()
    }

    companion object {
        private const val KEY = "branding_code"
    }
}
