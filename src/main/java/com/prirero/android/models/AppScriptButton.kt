package com.prirero.android.models

import android.view.ViewGroup
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.modules.feed.toolbar.FooterToolbarAction

/**
 * A button of a feed block's footer (like, comment, bookmark, ...): its label and icon, its place
 * among the block's buttons, and the app script a tap runs. The script answers with the button as
 * it is to be shown next (e.g. a like answers with the unlike button and the new count).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AppScriptButton : AppScriptInfo() {
    @JsonProperty("label")
    var label: String? = null

    @JsonProperty("icon_url")
    var iconUrl: String? = null

    @JsonProperty("order")
    var order: Int = 0

    /** The line under the label (an attachment's file size, ...). */
    @JsonProperty("subtitle")
    var subtitle: String? = null

    /** Whether the button is on (a moderator's pin, hide, ...). */
    @JsonProperty("is_selected")
    var isSelected: Boolean = false

    /** The script a tap runs: the button itself. */
    val action: AppScriptInfo
        @JsonIgnore get() = this

    /** Adds the button's view to [container]; a tap runs the script and hands its answer to [listener]. */
    fun addAction(
        container: ViewGroup?,
        viewHolder: BlockCreator.BlockViewHolder?,
        blockInfo: BlockInfo<*, *>?,
        listener: AppScriptButtonClickListener.OnResult?,
        footerToolbarAction: FooterToolbarAction,
    ) {
        val view = footerToolbarAction.createView(this)
        view.setOnClickListener(AppScriptButtonClickListener(this, viewHolder, blockInfo, listener))
        container?.addView(view)
    }
}
