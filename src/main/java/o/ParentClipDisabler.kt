package o

import android.view.ViewGroup

/** An AndroidView update that lets the view draw beyond its bounds: its parent stops clipping children. */
object ParentClipDisabler : (LiveStreamInteractionsView) -> Unit {
    override fun invoke(view: LiveStreamInteractionsView) {
        (view.parent as? ViewGroup)?.clipChildren = false
    }
}
