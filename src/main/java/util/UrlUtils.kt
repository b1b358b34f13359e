package util

/** Url helpers for requests the app makes itself. */
object UrlUtils {
    /** Trims [url] and gives it a scheme: a protocol-relative (//host) or scheme-less url gets https. */
    @JvmStatic
    fun formatUrl(url: String): String {
        val trimmed = url.trim()
        return when {
            trimmed.startsWith("//") -> "https:$trimmed"
            !trimmed.contains("://") -> "https://$trimmed"
            else -> trimmed
        }
    }
}
