/*
 * Carries optional client, device and session IDs plus script info; uuid and scriptInfo also go to
 * BaseConfig, and uuid defaults to a fresh random UUID on each construction.
 */
package o

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

data class CoreConfig(
    val clientId: String? = null,
    val deviceId: String? = null,
    val sessionId: String? = null,
    val scriptInfo: AppScriptInfo?,
    override val uuid: String = UUID.randomUUID().toString()
) : BaseConfig(uuid, scriptInfo) {

    /**
     * Prints all five values in declaration order under the labels shown; null values print as
     * null.
     */
    override fun toString(): String =
        "accessgetDEFAULT_CORE_CONFIGcp(ProtoBufTypeBuilder=" + clientId +
            ", native_onBookmarkMouseUpEvent=" + deviceId +
            ", effectTypeIsVoIP=" + sessionId +
            ", BuiltInFictitiousFunctionClassFactory=" + scriptInfo +
            ", findIgnoreUnknownProperties=" + uuid + ')'
}
