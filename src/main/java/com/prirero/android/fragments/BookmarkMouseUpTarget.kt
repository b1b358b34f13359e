package com.prirero.android.fragments

import android.graphics.drawable.Drawable
import app.ImageLoader.ImageLoadListener as BasePlaceholderTarget

/** Tints the loaded drawable with the [tint] color and stores it in [event]. */
class BookmarkMouseUpTarget internal constructor(
    private val tint: Int,
    private val event: ListNavFragment.BookmarkMouseUpEvent
) : BasePlaceholderTarget() {
    override fun onLoadingComplete(drawable: Drawable?) {
        super.onLoadingComplete(drawable)
        // A null drawable skips tinting but is still stored, replacing any earlier drawable.
        drawable?.setTint(tint)
        event.drawable = drawable
    }
}
