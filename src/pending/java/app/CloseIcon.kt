/*
 * Composable content that draws the close drawable as an icon tinted with the first foreground
 * color. It skips to the group end instead when (i and 0xb) is 2 and the composer is skipping.
 */
package app

import com.prirero.wipo.R

internal class CloseIcon(
    private val color: LabelColors
) : (Any?, Any?) -> Unit {
    override fun invoke(o1: Any?, o2: Any?) {
        val composer = o1 as Composer
        val i = (o2 as Number).toInt()
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconView.icon(
                Painters.fromResource(R.drawable.close, composer, 0), "close", null,
                color.foregrounds.get(0).value, composer, 56, 4
            )
        }
    }
}
