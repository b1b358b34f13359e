/*
 * Wraps one block whose identity is its tag, not its blockId; the tag defaults to a random UUID.
 */
package o

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

data class SingleBlockMapper(
    val blockId: String,
    var isEnabled: Boolean = false,
    val scriptInfo: AppScriptInfo?,
    val tag: String = UUID.randomUUID().toString()
) : BlockMapper(tag, scriptInfo) {
    override fun id(): String = tag
}
