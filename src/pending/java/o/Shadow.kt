/*
 * Immutable value holding a packed color, a packed offset and a blur radius. Equality, hashing and
 * text go through the ColorValues and OffsetValues helpers for the two packed fields. A shared
 * instance built entirely from defaults is exposed through getNone.
 */
package o

class Shadow(
    // Opaque black by default.
    @JvmField val color: Long = ColorValues.of((4278190080L and 0xffffffffL) shl 32),
    @JvmField val offset: Long = OffsetValues.Companion.zero(),
    @JvmField val blurRadius: Float = 0.0f
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Shadow) {
            return false
        }
        if (!ColorValues.areEqual(color, other.color)) {
            return false
        }
        if (!OffsetValues.areEqual(offset, other.offset)) {
            return false
        }
        return blurRadius == other.blurRadius
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with the usual 31 multiplier, in the same field order
        // that equals checks them.
        return (ColorValues.hash(color) * 31 + OffsetValues.hash(offset)) * 31 + blurRadius.hashCode()
    }

    override fun toString(): String {
        return "Shadow(color=" + ColorValues.describe(color) +
            ", offset=" + OffsetValues.describe(offset) +
            ", blurRadius=" + blurRadius + ')'
    }

    companion object {
        /**
         * Created once with the companion object, so every getNone call returns this one instance.
         */
        private val None = Shadow()

        @JvmStatic
        fun getNone(): Shadow {
            return None
        }
    }
}
