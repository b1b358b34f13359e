package com.prirero.android.legalrequirements

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Styles clickable policy text with a fixed colour and the default bold typeface, without an
 * underline, replacing the span's usual link look on each draw-state update.
 */
open class PolicyClickableSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        TODO("not implemented")
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#FF4A4A4A")
        ds.isUnderlineText = false
        ds.typeface = Typeface.DEFAULT_BOLD
    }
}
