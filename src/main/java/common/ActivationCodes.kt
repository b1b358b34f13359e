package common

import java.util.Locale

/** Activation codes as typed or scanned, reduced to the short code the backend looks up. */
object ActivationCodes {
    /** Drops spaces and dashes and upper-cases the rest: " ab-12 c " gives "AB12C". */
    @JvmStatic
    fun clean(code: String): String = code.filterNot { it.isWhitespace() || it == '-' }.uppercase(Locale.ROOT)
}
