package core

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

/**
 * One image of a note: the picture, a spinner while it loads and an overlay shown while the
 * image is selected. It takes focus, so the delete key and focus changes reach it.
 */
class ImageNoteView(context: Context?) : FrameLayout(context!!) {
    val image: ImageView = ImageView(context).apply {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
    }
    val progress: ProgressBar = ProgressBar(context).apply {
        isIndeterminate = true
        visibility = View.GONE
    }
    val selectionOverlay: View = View(context).apply {
        setBackgroundColor(Color.argb(0x55, 0xff, 0xff, 0xff))
        visibility = View.GONE
    }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(selectionOverlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
