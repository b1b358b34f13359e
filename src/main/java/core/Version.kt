/*
 * Holds three version numbers and orders versions by metaMap, then hint, then navigatorsDistinct.
 * parse removes the characters =, > and < from anywhere in the text, splits the rest on dots and
 * builds a Version from exactly three integers. Null or empty input, a wrong part count or a part
 * that is not an integer yields defaultVersion; the last two cases are logged first.
 */
package core

import common.ErrorReporter.logError

/**
 * Major, minor and patch version numbers, compared in that order.
 */
data class Version(
    var metaMap: Int,
    var hint: Int,
    var navigatorsDistinct: Int,
) : Comparable<Version> {

    override fun compareTo(other: Version): Int {
        if (metaMap != other.metaMap) {
            // Only the sign of the result is meaningful: comparing a 2.x version with a 5.x
            // version returns -3.
            return metaMap - other.metaMap
        }

        if (hint != other.hint) {
            return hint - other.hint
        }

        return navigatorsDistinct - other.navigatorsDistinct
    }

    override fun toString(): String =
        "CloneableClassScope(ProtoBufTypeBuilder=$metaMap, findIgnoreUnknownProperties=$hint, effectTypeIsVoIP=$navigatorsDistinct)"

    companion object {
        @JvmStatic
        var defaultVersion = Version(0, 0, 0)

        fun parse(versionWithOperator: String?): Version {
            return if (versionWithOperator.isNullOrEmpty()) {
                // The shared defaultVersion object itself is returned, not a copy.
                defaultVersion
            } else {
                // For ">=1.4.2" this leaves "1.4.2", which gives Version(1, 4, 2). "1.4" splits
                // into only two parts and falls through to the catch.
                val versionWithoutOperator = versionWithOperator
                    .replace("=", "")
                    .replace(">", "")
                    .replace("<", "")

                try {
                    val numberVersions = versionWithoutOperator.split(".")
                    if (numberVersions.size != 3) {
                        throw IllegalArgumentException("Version should have major, minor and patch")
                    }
                    Version(
                        numberVersions[0].toInt(),
                        numberVersions[1].toInt(),
                        numberVersions[2].toInt(),
                    )
                } catch (e: Exception) {
                    logError(e, "Impossible to parse $versionWithOperator")
                    defaultVersion
                }
            }
        }
    }
}
