/*
 * Holds five Dimension values as a data class, with a toString that labels each value by a fixed
 * name.
 */
package o

data class FloatQuintet(
    val first: Dimension,
    val second: Dimension,
    val third: Dimension,
    val fourth: Dimension,
    val fifth: Dimension
) {
    override fun toString(): String =
        "regionMatches(native_onBookmarkMouseUpEvent=$first, findIgnoreUnknownProperties=$second, " +
            "effectTypeIsVoIP=$third, BuiltInFictitiousFunctionClassFactory=$fourth, ProtoBufTypeBuilder=$fifth)"
}
