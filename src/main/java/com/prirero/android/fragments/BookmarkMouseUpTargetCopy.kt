package com.prirero.android.fragments

import android.graphics.drawable.Drawable
import app.ImageLoader.ImageLoadListener as BasePlaceholderTarget

/** Tints the loaded drawable with the [tint] color and stores it in [event] as its alternate drawable. */
class BookmarkMouseUpTargetAlt internal constructor(
    private val tint: Int,
    private val event: ListNavFragment.BookmarkMouseUpEvent
) : BasePlaceholderTarget() {
    override fun onLoadingComplete(drawable: Drawable?) {
        super.onLoadingComplete(drawable)
        drawable?.setTint(tint)
        // Only the alternate slot is written and event.drawable is left untouched. A null result
        // still overwrites it.
        event.alternateDrawable = drawable
    }
}
