package ui

import com.prirero.android.models.AppScriptInfo

/**
 * A bookmark: its name, the script a click runs (none makes it not clickable), the title its
 * image is resolved from and the subtitle shown below.
 */
data class ScriptMembers(
    val name: String,
    val info: AppScriptInfo?,
    val title: String?,
    val subtitle: String?,
)
