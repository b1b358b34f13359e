/*
 * Resolves a content color during composition. Both methods read LocalContentColor and the current
 * Colors' isEnabled value, then hand them to a ColorProducer helper that returns either a Long or
 * a ProducedColor.
 */
package o

internal object ColorResolver : ColorProducer {
    override fun produce(composer: Composer): Long {
        // Each read sits between a matched start and end of a group with a fixed key.
        composer.startReplaceableGroup(550536719)
        val contentColor = (composer.consume(LocalContentColor) as Color).value
        val color = ColorProducer.color(contentColor, Colors.current(composer).isEnabled.value)
        composer.endReplaceableGroup()
        return color
    }

    override fun produceDisabled(composer: Composer): ProducedColor {
        composer.startReplaceableGroup(-1419762518)
        val contentColor = (composer.consume(LocalContentColor) as Color).value
        val producedColor = ColorProducer.producedColor(contentColor, Colors.current(composer).isEnabled.value)
        composer.endReplaceableGroup()
        return producedColor
    }
}
