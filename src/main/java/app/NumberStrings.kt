@file:JvmName("NumberStrings")

package app

// Strips trailing zeros and a trailing separator from a decimal number string.
fun trimTrailingZeros(value: String): String {
    var result = value
    // Only strings with a separator are trimmed: "100" stays, "12.500" becomes "12.5", "3,00"
    // becomes "3".
    if (result.isNotEmpty() && (result.indexOf(".") >= 0 || result.indexOf(",") >= 0)) {
        val withoutZeros = Regex("0*$").replace(result, "")
        val withoutDot = Regex("\\.$").replace(withoutZeros, "")
        result = Regex("\\,$").replace(withoutDot, "")
    }
    return result
}
