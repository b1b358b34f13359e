/*
 * List item content that renders the panel header and then a divider in the second background
 * color. It skips both when the masked change flags equal 16 and the composer is skipping.
 */
package app

internal class HeaderItem(
    private val resolver: Resolver,
    private val enabled: Boolean,
    private val i: Int,
    private val color: LabelColors
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?) {
        val e = o1 as ListScope
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Moves bits of i into the header's flags: for example, i = 2 gives 16 and i = 128
            // gives 2.
            QnaPanel.header(resolver, enabled, composer, ((i shr 6) and 0xe) or ((i shl 3) and 0x70))
            Dividers.divider(null, color.backgrounds.get(1).value, 0.0f, 0.0f, composer, 0, 13)
        }
    }
}
