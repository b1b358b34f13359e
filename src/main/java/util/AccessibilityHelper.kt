package util

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button

/**
 * Accessibility helpers of the blocks: a view that runs actions when tapped is read out as a button.
 */
object AccessibilityHelper {

    /** A delegate that announces its view as a clickable button. */
    @JvmStatic
    fun clickDelegate(): View.AccessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = Button::class.java.name
            info.isClickable = true
        }
    }

    @JvmStatic
    fun setClickDelegate(view: View?, delegate: View.AccessibilityDelegate?) {
        view?.accessibilityDelegate = delegate
    }
}
