/*
 * Requests an insets pass once the view first attaches, then unregisters itself so later attaches
 * do nothing.
 */
package util

import android.view.View

class InsetsAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        view.removeOnAttachStateChangeListener(this)
        view.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(p0: View) {
    }
}
