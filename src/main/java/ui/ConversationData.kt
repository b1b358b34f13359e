package ui

import com.prirero.android.models.AppScriptInfo

/**
 * A conversation nav item: the action and script a click sends, the icon and the label shown.
 */
data class ConversationData(
    val action: String,
    val script: AppScriptInfo,
    val icon: String,
    val text: String,
)
