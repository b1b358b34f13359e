package o

import java.util.Locale

/** Activation (short) codes as the backend compares them: without spaces and dashes, upper case. */
object ShortCodes {
    fun normalize(code: String): String = code.replace(" ", "").replace("-", "").uppercase(Locale.ROOT)
}
