/*
 * A configuration node whose equals and hashCode both cover all fourteen constructor values. Two
 * instances built from equal values therefore compare equal and hash alike, so they can serve as
 * map or set keys.
 */
package o

class ListConfig(val name: String, val items: List<Item>, val kind: Ints2, val style: StyleToken?, val startX: Float, val endStyle: StyleToken?, val minScale: Float, val maxScale: Float, val gravity: IntEquality, val flags: IntCompare, val alpha: Float, val padding: Float, val radius: Float, val elevation: Float) : ConfigNode() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check runs before the cast, so only another ListConfig can be equal and
        // the cast cannot fail. The items list is compared last, after the scalar fields.
        return (other != null && javaClass == other.javaClass && (other as ListConfig).let { o ->
            name == o.name &&
                    style == o.style &&
                    startX == o.startX &&
                    endStyle == o.endStyle &&
                    minScale == o.minScale &&
                    maxScale == o.maxScale &&
                    gravity == o.gravity &&
                    flags == o.flags &&
                    alpha == o.alpha &&
                    padding == o.padding &&
                    radius == o.radius &&
                    elevation == o.elevation &&
                    kind == o.kind &&
                    items == o.items
        })
    }

    override fun hashCode(): Int {
        // Folds each field into the result with the usual multiplier of 31, and a null style or
        // endStyle adds 0. After the first two steps the result is 31 * name hash + items hash.
        var result = name.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + startX.hashCode()
        result = 31 * result + (endStyle?.hashCode() ?: 0)
        result = 31 * result + minScale.hashCode()
        result = 31 * result + maxScale.hashCode()
        result = 31 * result + gravity.hashCode()
        result = 31 * result + flags.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + padding.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + elevation.hashCode()
        result = 31 * result + kind.hashCode()
        return result
    }
}
