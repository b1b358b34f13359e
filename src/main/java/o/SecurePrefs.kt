package o

import android.content.SharedPreferences

/**
 * Encrypted preferences files, each with its own master key under the file's name, as
 * app.Injection.getEncryptedPreferences makes them.
 */
object SecurePrefs {

    @JvmStatic
    fun getEncryptedPreferences(name: String): SharedPreferences = app.Injection.getEncryptedPreferences(name)
}
