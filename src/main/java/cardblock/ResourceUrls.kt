package cardblock

import app.ImageLoader

/**
 * This image URL as the app loads it: a path on the event's node is resolved against the node
 * (ImageLoader.resolveUrl). With [truncateToWholeNumber], a URL given as a whole number with a
 * fraction (a resource id that came through as "123.0") is first cut to its whole part.
 */
fun String.toResourceUrl(truncateToWholeNumber: Boolean = false): String {
    val url = if (truncateToWholeNumber) {
        toDoubleOrNull()?.takeIf { it % 1.0 == 0.0 }?.toLong()?.toString() ?: this
    } else {
        this
    }
    return ImageLoader.resolveUrl(url)
}
