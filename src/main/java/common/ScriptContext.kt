/*
 * Holds optional names, a connectivity value, an enabled flag and script info, and passes the id
 * and script info up to ObjectMapperBase; since data-class equality includes the random default
 * id, two contexts built without ids almost surely differ.
 */
package common

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

/**
 * Optional names, connectivity and script info, identified by an id that defaults to a random UUID.
 */
internal data class ScriptContext(
    val firstName: String? = null,
    val secondName: String? = null,
    val thirdName: String? = null,
    val connectivity: Connectivity? = null,
    val enabled: Boolean,
    val appScriptInfo: AppScriptInfo?,
    override val id: String = UUID.randomUUID().toString()
) : ObjectMapperBase(id, appScriptInfo) {

    /**
     * Prints every constructor property in order, under labels unlike the property names, so log
     * searches must use these labels.
     */
    override fun toString(): String =
        "EglBase10Context(ProtoBufTypeBuilder=$firstName, BuiltInFictitiousFunctionClassFactory=$secondName" +
            ", native_onBookmarkMouseUpEvent=$thirdName, findIgnoreUnknownProperties=$connectivity" +
            ", removeAppearanceStreamGenerator=$enabled, effectTypeIsVoIP=$appScriptInfo" +
            ", toViewConnectivity=$id)"
}
