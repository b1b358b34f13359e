/*
 * Immutable key built from low and high PackedLong values and a tag.
 */
package common

data class RangeKey(
    val low: PackedLong,
    val high: PackedLong,
    val tag: String
) {
    override fun toString(): String =
        "canTakePictures(findIgnoreUnknownProperties=$low, effectTypeIsVoIP=$high, native_onBookmarkMouseUpEvent=$tag)"
}
