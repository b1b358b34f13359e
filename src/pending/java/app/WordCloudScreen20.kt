/*
 * Draws MultipartContent from the prefix's icon size and resource, and draws nothing when iconInfo
 * is null.
 */
package app

class WordCloudScreen20(private val prefix: Prefix) : (ContentScope, UiComposer, Int) -> Unit {
    override fun invoke(scope: ContentScope, composer: UiComposer, changed: Int) {
        prefix.iconInfo?.let {
            WordCloudScreen.MultipartContent(it.iconSize, it.iconRes, composer, 0)
        }
    }
}
