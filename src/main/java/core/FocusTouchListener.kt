package core

import android.view.MotionEvent
import android.view.View

/** Gives the web view focus when it is touched, without consuming the touch. */
class FocusTouchListener : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean = InterceptingWebView.onTouchFocus(view, event)
}
