/*
 * Appends a SizeChangeModifier calling block, registering an inspector entry named onSizeChanged
 * only when ChainBuilder is enabled.
 */
package o

fun Modifier2.onSizeChanged(block: (PixelSize) -> Unit): Modifier2 {
    val inspectorInfo: HandlerInfo.() -> Unit = if (ChainBuilder.isEnabled()) {
        {
            this.config.actions.add(NamedHandler("onSizeChanged", block))
        }
    } else {
        ChainBuilder.disabledHandler()
    }
    return this.then(SizeChangeModifier(block, inspectorInfo))
}
