package blocks

import java.util.UUID

/** The moderators' row of buttons under a feed entry. */
data class ModeratorActionsItem(
    val actions: List<ModeratorButtonItem>,
    val tag: String = UUID.randomUUID().toString()
) : o.BlockMapper(tag, null) {
    override fun id(): String = tag
}
