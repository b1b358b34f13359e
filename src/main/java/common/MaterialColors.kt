package common

import android.graphics.Color

/** Picks one of the material palette's colours for a key; the same key always gets the same colour. */
object MaterialColors {
    val palette = listOf(
        "#e57373", "#f06292", "#ba68c8", "#9575cd", "#7986cb", "#64b5f6", "#4fc3f7", "#4dd0e1",
        "#4db6ac", "#81c784", "#aed581", "#ff8a65", "#d4e157", "#ffd54f", "#ffb74d", "#a1887f"
    ).map { Color.parseColor(it) }

    @JvmStatic
    fun colorFor(key: Any?): Int = palette[Math.floorMod(key.hashCode(), palette.size)]
}
