package blocks

import com.prirero.android.models.AppScriptInfo
import java.util.UUID

/** The "load previous replies" button of a reply thread: its [text], and the [script] that asks for the older page. */
data class LoadPreviousItem(
    val text: String,
    val script: AppScriptInfo,
    val tag: String = UUID.randomUUID().toString()
) : o.BlockMapper(tag, script) {
    override fun id(): String = tag
}
