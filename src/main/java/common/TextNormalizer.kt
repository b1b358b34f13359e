package common

import java.text.Normalizer

/** Brings text to a plain form for matching: accents and other combining marks are dropped. */
object TextNormalizer {
    private val combiningMarks = Regex("\\p{Mn}+")

    @JvmStatic
    fun normalize(text: String): String =
        combiningMarks.replace(Normalizer.normalize(text, Normalizer.Form.NFD), "")
}
