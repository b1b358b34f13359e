/*
 * Holds an avatar URL, an optional description and script info; its id defaults to a fresh random
 * UUID per instance, which itemId returns.
 */
package o

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

data class AppScriptAvatar(
        val url: String,
        val description: String?,
        val scriptInfo: AppScriptInfo?,
        val id: String = UUID.randomUUID().toString()
) : AppScriptItem(id, scriptInfo) {
    override fun itemId(): String = id

    override fun toString(): String =
            "getAvatarUrl(effectTypeIsVoIP=$url, native_onBookmarkMouseUpEvent=$description, ProtoBufTypeBuilder=$scriptInfo, findIgnoreUnknownProperties=$id)"
}
