/*
 * Holds a stroke width and color, with defaults of width 2 and black.
 */
package app

import android.graphics.Color
import androidx.annotation.ColorInt

data class StrokeStyle(val width: Int = 2, @ColorInt val color: Int = Color.BLACK) {
    override fun toString(): String =
        "Duration(BuiltInFictitiousFunctionClassFactory=$width, ProtoBufTypeBuilder=$color)"
}
