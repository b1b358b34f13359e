package o

import android.view.View

/** A player view with a subtitle button (null when the layout has none). */
open class SubtitlePlayerView {
    open var subtitleButton: View? = null
}
