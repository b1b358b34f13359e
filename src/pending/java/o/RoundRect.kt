/*
 * An immutable rectangle given by float edges and four corner radii, each radius a Long that packs
 * an x and a y radius. equals and hashCode check the same eight values in the same order. toString
 * prints the shortest fitting form: a single radius, one x/y pair, or all four corners.
 */
package o

class RoundRect(

    @JvmField
    val left: Float,

    @JvmField
    val top: Float,

    @JvmField
    val right: Float,

    @JvmField
    val bottom: Float,

    @JvmField
    val topLeft: Long,

    @JvmField
    val topRight: Long,

    @JvmField
    val bottomRight: Long,

    @JvmField
    val bottomLeft: Long
) {
    companion object {
        init {
            // A zero-radius instance is built here but not kept.
            val zero = PackedCornerRadius.Companion.zero()
            // Rebuilds a radius from the zero radius's x and y float bits, with x in the high 32
            // bits and y in the low.
            val radius = PackedCornerRadius.create((PackedCornerRadius.getX(zero).toBits().toLong() shl 32) or (PackedCornerRadius.getY(zero).toBits().toLong() and 0xffffffffL))
            RoundRect(0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius)
        }
    }

    override fun toString(): String {
        val l2 = topLeft
        val l3 = topRight
        val l4 = bottomRight
        val l5 = bottomLeft
        val s1 = "${FloatFormatter.format(left)}, ${FloatFormatter.format(top)}, ${FloatFormatter.format(right)}, ${FloatFormatter.format(bottom)}"
        // Three neighbouring comparisons are enough to show that all four corners match.
        if (PackedCornerRadius.areEqual(l2, l3) && PackedCornerRadius.areEqual(l3, l4) && PackedCornerRadius.areEqual(
                l4,
                l5
            )
        ) {
            // With equal corners of x 4 and y 4 this prints radius=4, while x 4 and y 2 prints x=
            // and y= separately.
            if (PackedCornerRadius.getX(l2) == PackedCornerRadius.getY(
                    l2
                )
            ) {
                val s = "RoundRect(rect=${
                    s1
                }, radius=${FloatFormatter.format(PackedCornerRadius.getX(l2))})"
                return s
            } else {
                val s = "RoundRect(rect=${
                    s1
                }, x=${FloatFormatter.format(PackedCornerRadius.getX(l2))}, y=${
                    FloatFormatter.format(
                        PackedCornerRadius.getY(l2)
                    )
                })"
                return s
            }
        } else {
            // If any corner differs, all four are printed in clockwise order starting at the top
            // left.
            val s = "RoundRect(rect=${
                s1
            }, topLeft=${PackedCornerRadius.asString(l2)}, topRight=${
                PackedCornerRadius.asString(
                    l3
                )
            }, bottomRight=${
                PackedCornerRadius.asString(
                    l4
                )
            }, bottomLeft=${PackedCornerRadius.asString(l5)})"
            return s
        }
    }

    override fun hashCode(): Int {
        // Each edge and corner is folded in with 31, in the order equals compares them, so equal
        // rects hash alike.
        return 31 * (31 * (31 * (31 * (31 * (31 * (31 * left.hashCode() + top.hashCode()) + right.hashCode()) + bottom.hashCode()) + PackedCornerRadius.hash(
            topLeft
        )) + PackedCornerRadius.hash(
            topRight
        )) + PackedCornerRadius.hash(
            bottomRight
        )) + PackedCornerRadius.hash(
            bottomLeft
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundRect) return false
        // Float compareTo counts NaN as equal to NaN and tells 0.0 from -0.0, which agrees with
        // Float.hashCode.
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false
        if (!PackedCornerRadius.areEqual(
                topLeft,
                other.topLeft
            )
        ) return false
        if (!PackedCornerRadius.areEqual(
                topRight,
                other.topRight
            )
        ) return false
        return if (!PackedCornerRadius.areEqual(
                bottomRight,
                other.bottomRight
            )
        ) false else PackedCornerRadius.areEqual(bottomLeft, other.bottomLeft)
    }
}
