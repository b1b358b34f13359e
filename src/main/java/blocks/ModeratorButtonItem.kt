package blocks

import com.prirero.android.models.AppScriptInfo

/** One moderator button under a feed entry: its label and icon, whether it is on, and the script it runs. */
data class ModeratorButtonItem(
    val label: String?,
    val icon: String?,
    val isSelectedState: Boolean,
    val blockAction: AppScriptInfo?
)
