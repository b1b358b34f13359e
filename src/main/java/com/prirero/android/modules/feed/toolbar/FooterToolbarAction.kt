package com.prirero.android.modules.feed.toolbar

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ImageLoader
import com.prirero.android.models.AppScriptButton
import app.DeviceUtils

/**
 * Builds the view of a feed block's footer button: its icon and label side by side. The first
 * button of a row drops the padding on the parent's side (removeLeftParentPadding), so it lines up
 * with the block's text.
 */
class FooterToolbarAction(private val context: Context) {
    var removeLeftParentPadding = false
    var removeRightParentPadding = false

    fun createView(button: AppScriptButton): View {
        val padding = DeviceUtils.dpToPx(8f).toInt()
        val view = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(if (removeLeftParentPadding) 0 else padding, padding, if (removeRightParentPadding) 0 else padding, padding)
            contentDescription = button.label
        }
        if (!button.iconUrl.isNullOrEmpty()) {
            view.addView(ImageView(context).also { ImageLoader.loadImageSimple(button.iconUrl, it) })
        }
        view.addView(TextView(context).apply { text = button.label })
        return view
    }
}
