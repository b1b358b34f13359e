package o

import android.view.PointerIcon
import android.view.View

object PointerIconHelper {
    fun applyPointerIcon(view: View, spec: PointerIconSpec?) {
        // A null or unrecognised spec falls back to the default system icon.
        val icon = when (spec) {
            is CustomPointerIcon ->
                spec.pointerIcon
            is SystemPointerIconSpec ->
                PointerIcon.getSystemIcon(view.context, spec.iconType)
            else -> PointerIcon.getSystemIcon(view.context, PointerIcon.TYPE_DEFAULT)
        }

        // Assigned only on change, so repeated calls with an equal icon do nothing.
        if (view.pointerIcon != icon) {
            view.pointerIcon = icon
        }
    }
}
