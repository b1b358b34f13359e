package model

/**
 * Every field defaults to 0, so Quad() holds four zeros; equality compares all four.
 */
data class Quad(
        val first: Int = 0,
        val second: Int = 0,
        val third: Int = 0,
        val fourth: Int = 0
) {
    // The label text is part of the output format and does not follow the property names.
    override fun toString(): String =
            "dnsStart(ProtoBufTypeBuilder=$first, findIgnoreUnknownProperties=$second, BuiltInFictitiousFunctionClassFactory=$third, native_onBookmarkMouseUpEvent=$fourth)"
}
