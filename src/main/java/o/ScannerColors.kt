package o

import android.graphics.Color

/** The scanner frame's colours, as the overlay draws them: none (transparent), red and green. */
object ScannerColors {
    @JvmStatic
    fun noneColor(): Int = Color.TRANSPARENT

    @JvmStatic
    fun redColor(): Int = Color.parseColor("#FF3B30")

    @JvmStatic
    fun greenColor(): Int = Color.parseColor("#34C759")
}
