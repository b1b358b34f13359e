package com.prirero.android.models

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

/** A link inside a feed text: its label, where it starts in the text, and the data a tap on it sends. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class LinkedText {
    var label: String = ""
    var startIndex: Int = 0
    var metadata: Any? = null

    /**
     * Makes the label at [start] of [spannable] a bold link that runs [scriptInfo].
     *
     * @throws IndexOutOfBoundsException when the label runs past the text
     */
    fun applyStyle(spannable: Spannable, start: Int, scriptInfo: AppScriptInfo) {
        val end = start + label.length
        val run = AppScriptButtonClickListener(scriptInfo)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = run.onClick(widget)
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
