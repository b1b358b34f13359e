/*
 * Placement scope whose modifiers append an AlignmentElement: alignedTo uses the given alignment
 * with the flag false, and fillingParent uses the standard alignment with the flag true.
 */
package o

object LockEventModifier : ChildPlacementScope {
    override fun Modifier2.alignedTo(alignment: ItemAlignment): Modifier2 {
        // An empty inspector lambda when debug inspection is enabled, otherwise
        // DebugInspection.noInfo().
        val inspectorInfo: (InspectorScope) -> Unit = if (DebugInspection.isEnabled()) {
            { _: InspectorScope -> }
        } else {
            DebugInspection.noInfo()
        }
        return then(AlignmentElement(alignment, false, inspectorInfo))
    }

    override fun Modifier2.fillingParent(): Modifier2 {
        val alignment = ItemAlignment.standard()
        val inspectorInfo: (InspectorScope) -> Unit = if (DebugInspection.isEnabled()) {
            { _: InspectorScope -> }
        } else {
            DebugInspection.noInfo()
        }
        return then(AlignmentElement(alignment, true, inspectorInfo))
    }
}
