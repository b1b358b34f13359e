package com.prirero.android.homefeed

import androidx.compose.runtime.MutableState

/** Reads and writes the post block's image path state. */
internal object PostBlockHelper {
    fun textOf(text: MutableState<String>): String = text.value

    fun setText(text: MutableState<String>, value: String) {
        text.value = value
    }
}
