package o

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Encrypted preferences files, each with its own master key under the file's name (the scheme
 * app.Injection.getEncryptedPreferences uses).
 */
object SecurePrefs {

    @JvmStatic
    fun getEncryptedPreferences(name: String): SharedPreferences {
        val context = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context
        return EncryptedSharedPreferences.create(
            context,
            name,
            MasterKey.Builder(context, name)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
