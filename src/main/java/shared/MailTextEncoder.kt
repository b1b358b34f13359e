package shared

/** The text of a mail the landing page's footer opens, as the mail apps take it: plain text. */
object MailTextEncoder {
    @JvmStatic
    fun encode(text: String): String = text.trim()
}
