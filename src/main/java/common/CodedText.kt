/*
 * Pairs an integer code with text, and toString prints both under fixed labels.
 */
package common

data class CodedText(val code: Int, val text: String) {

    override fun toString(): String =
        "TelemetryErrorEventViewCompanion(native_onBookmarkMouseUpEvent=" + code +
            ", BuiltInFictitiousFunctionClassFactory=" + text + ")"
}
