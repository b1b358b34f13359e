/*
 * Appends a GlobalPositionModifier that calls block with position values.
 */
package o

fun Modifier2.onGloballyPositioned(
    block: (ValueSource) -> Unit
): Modifier2 {
    // When enabled, the inspector records block under its name; otherwise the shared disabled
    // handler is used.
    val inspectorInfo: HandlerInfo.() -> Unit = if (ChainBuilder.isEnabled()) {
        {
            this.config.actions.add(NamedHandler("onGloballyPositioned", block))
        }
    } else {
        ChainBuilder.disabledHandler()
    }

    return this.then(
        GlobalPositionModifier(
            onGloballyPositioned = block,
            inspectorInfo = inspectorInfo
        )
    )
}
