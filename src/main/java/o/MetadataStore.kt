package o

import android.content.SharedPreferences
import app.Injection
import com.prirero.android.attendancescanner.metadata.MetadataParam
import com.prirero.android.utils.ObjectMapperFactory

/**
 * The metadata entered in a scanned target's form, kept per target id in the app's encrypted
 * preferences as a JSON object of param key to value (params without a key are left out).
 */
class MetadataStore(
    private val preferences: () -> SharedPreferences = { Injection.getEncryptedPreferences("ScannerMetadata") }
) {
    fun saveMetadata(metadata: List<Pair<MetadataParam, String>>, targetId: String) {
        val values = metadata
            .filter { (param, _) -> param.key.isNotBlank() }
            .associate { (param, value) -> param.key to value }
        val json = ObjectMapperFactory.getObjectMapper().writeValueAsString(values)
        preferences().edit().putString(targetId, json).apply()
    }
}
