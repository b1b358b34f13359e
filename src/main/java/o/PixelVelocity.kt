package o

@JvmInline
value class PixelVelocity internal constructor(internal val packedValue: Long) {
    val x: Float
        get() {
            // The x raw float bits sit in the high 32 bits, and y's in the low 32.
            return Float.fromBits(packedValue.shr(32).toInt())
        }

    val y: Float
        get() {
            return Float.fromBits(packedValue.and(0xffffffff).toInt())
        }

    operator fun plus(other: PixelVelocity): PixelVelocity {
        return PixelVelocity(pack(x + other.x, y + other.y))
    }

    /**
     * Returns the difference of this and [other] PixelVelocity.
     */
    operator fun minus(other: PixelVelocity): PixelVelocity {
        return PixelVelocity(pack(x - other.x, y - other.y))
    }

    operator fun times(scale: Float): PixelVelocity {
        return PixelVelocity(pack(x = x * scale, y = y * scale))
    }

    fun copy(x: Float = this.x, y: Float = this.y): PixelVelocity = PixelVelocity(pack(x, y))

    override fun toString(): String = "($x, $y) px/sec"

    companion object {
        /**
         * A [PixelVelocity] with 0px x and 0px y.
         */
        val Zero = PixelVelocity(pack(0f, 0f))
    }
}

/** Packs each component into a Long value. */
internal fun pack(x: Float, y: Float): Long {
    // The mask is needed because a negative y sign-extends. For -1f, 0xBF800000 becomes
    // 0xFFFFFFFFBF800000, which would overwrite x's bits.
    return x.toRawBits().toLong().shl(32) or y.toRawBits().toLong().and(0xffffffff)
}
