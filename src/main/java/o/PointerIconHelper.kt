/*
 * Turns a Compose pointer-icon value into a platform PointerIcon and puts it on a view. A wrapped
 * platform icon is reused, a type code becomes the matching system icon, and null or anything else
 * becomes the default icon.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import android.view.PointerIcon
import androidx.compose.ui.input.pointer.AndroidPointerIcon
import androidx.compose.ui.input.pointer.AndroidPointerIconType
import android.view.View

object PointerIconHelper {
    fun applyPointerIcon(view: View, spec: androidx.compose.ui.input.pointer.PointerIcon?) {
        val icon = when (spec) {
            is AndroidPointerIcon ->
                spec.pointerIcon
            is AndroidPointerIconType ->
                PointerIcon.getSystemIcon(view.context, spec.type)
            else -> PointerIcon.getSystemIcon(view.context, PointerIcon.TYPE_DEFAULT)
        }

        // Skips the setter when the view already has an equal icon.
        if (view.pointerIcon != icon) {
            view.pointerIcon = icon
        }
    }
}
