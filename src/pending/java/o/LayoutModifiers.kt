/*
 * Appends weight and alignment modifiers with then, so each call adds one element after the
 * existing chain. Inspector lambdas are built only when DebugInspection is enabled. Otherwise the
 * shared no-info value is passed, so no per-call capture is made.
 */
package o

object LayoutModifiers : ModifierDecorator {

    override fun Modifier.weight(weight: Float, fill: Boolean): Modifier {
        // Records weight and fill as named values for inspection tools.
        val inspectorInfo: (BuilderHolder) -> Unit = if (DebugInspection.isEnabled()) {
            {
                it.cache.elements.add(NamedValue("weight", weight))
                it.cache.elements.add(NamedValue("fill", fill))
            }
        } else {
            DebugInspection.noInfo()
        }
        return this.then(
            WeightModifier(
                weight = weight,
                fill = fill,
                inspectorInfo,
            )
        )
    }

    override fun Modifier.align(alignment: Alignment.ChildAlignment): Modifier {
        val inspectorInfo: (BuilderHolder) -> Unit = if (DebugInspection.isEnabled()) {
            { }
        } else {
            DebugInspection.noInfo()
        }
        return this.then(
            AlignModifier(
                alignment = alignment,
                inspectorInfo,
            )
        )
    }
}
