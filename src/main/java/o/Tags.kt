/*
 * Immutable class-keyed value map whose factory copies the input, so later changes by the caller
 * don't leak in.
 */
package o

data class Tags private constructor(@JvmField val tags: Map<Class<*>, Any>) {

    companion object {
        @JvmStatic
        fun of(tags: Map<Class<*>, Any>): Tags {
            return Tags(tags.toMap())
        }

        @JvmField
        val EMPTY = Tags(emptyMap())
    }
}
