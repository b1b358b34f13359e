package o

/** The language the node is asked to answer in. */
object LocaleUtils {
    /** The device's language code (shared.LocaleUtils). */
    @JvmStatic
    fun apiLanguageCode(): String = shared.LocaleUtils.getLanguage()
}
