package o

import common.MaterialColors
import java.util.Random

/** Colours to pick from at random (o.IconStrip's overflow count); [DEFAULT] is the material palette. */
class ColorPalette(val colors: List<Int>, val random: Random) {
    companion object {
        @JvmField
        val DEFAULT = ColorPalette(MaterialColors.palette, Random())
    }
}
