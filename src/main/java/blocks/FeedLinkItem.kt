package blocks

import com.prirero.android.models.AppScriptInfo

/** A link inside a feed text: its label, where it starts in the text, and the script a tap on it runs. */
data class FeedLinkItem(val label: String, val startIndex: Int, val script: AppScriptInfo?)
