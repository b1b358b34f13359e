package o

import android.util.Base64
import common.MainApplication
import org.json.JSONObject

/** Builds the app-lock reset request: the path's source and the body with the encrypted checksum. */
class RecoveryRequestFactory private constructor() {

    /** What the reset path's segment is read from. */
    val pathSource: Any
        get() = MainApplication.appContext()

    fun buildResetPayload(encryptedChecksum: String?): JSONObject? =
        encryptedChecksum?.let { JSONObject().put("checksum", it) }

    companion object {
        @JvmStatic
        fun create(): RecoveryRequestFactory = RecoveryRequestFactory()

        /** The checksum encrypted with the server's public key (Base64), or null when that fails. */
        @JvmStatic
        fun encryptChecksum(checksumKey: AccountKey, publicKey: String): String? = try {
            Base64.encodeToString(RsaKeys.encrypt(checksumKey.toString(), RsaKeys.parsePublicKey(publicKey)), Base64.NO_WRAP)
        } catch (e: Exception) {
            ErrorReporter.report(e)
            null
        }
    }
}
