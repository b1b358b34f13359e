/*
 * Holds layout work back until later: each applyTo call adds a lambda to the shared actions list
 * and changes nothing yet. When that lambda is later run against a ConstraintTarget, the
 * subclass's select picks a reference. An entry from the transition table, chosen by rowIndex and
 * the builder's side, then reshapes that reference. The two margins are converted to dimensions
 * and stored on the result.
 */
package o

import androidx.constraintlayout.core.state.ConstraintReference as ConstraintSet
import androidx.constraintlayout.core.state.State as ConstraintTarget
import androidx.constraintlayout.core.state.State.Constraint as ConstraintType

abstract class ConstraintRule(
    private val actions: MutableList<(ConstraintTarget) -> Unit>,
    val rowIndex: Int
) : ConstraintApplier {

    /**
     * Runs once each time a queued action is invoked, not when applyTo is called, so it sees the
     * target as it is at that moment.
     */
    abstract fun select(target: ConstraintTarget): ConstraintSet

    final override fun applyTo(builder: ConstraintBuilders.Builder, marginStart: Float, marginEnd: Float) {
        // marginStart and marginEnd are captured at this call, while the target exists only when
        // whoever owns actions invokes the lambda.
        actions.add { target ->
            val base = select(target)
            // rowIndex picks the table row and builder.side the entry in it, a function of the
            // base reference and builder.index.
            val modifier = ConstraintTables.transitions()[rowIndex][builder.side]
            val decision = modifier(base, builder.index)
                .withSize(ConstraintDimension.of(marginStart))
            // The converted second value goes to the side of the constraint's type, or to every side but the baseline when there is none.
            val resolved = decision.resolver.resolve(ConstraintDimension.of(marginEnd))

            // Types outside the listed groups reach the else branch and leave all sides unchanged,
            // though withSize has already applied the first margin.
            when (decision.type) {
                ConstraintType.LEFT_TO_LEFT, ConstraintType.LEFT_TO_RIGHT ->
                    decision.left = resolved
                ConstraintType.RIGHT_TO_LEFT, ConstraintType.RIGHT_TO_RIGHT ->
                    decision.right = resolved
                ConstraintType.START_TO_START, ConstraintType.START_TO_END ->
                    decision.start = resolved
                ConstraintType.END_TO_START, ConstraintType.END_TO_END ->
                    decision.end = resolved
                ConstraintType.TOP_TO_TOP, ConstraintType.TOP_TO_BOTTOM ->
                    decision.top = resolved
                ConstraintType.BOTTOM_TO_TOP, ConstraintType.BOTTOM_TO_BOTTOM ->
                    decision.bottom = resolved
                ConstraintType.BASELINE_TO_BASELINE, ConstraintType.BASELINE_TO_TOP,
                ConstraintType.BASELINE_TO_BOTTOM -> decision.baseline = resolved
                null -> {
                    decision.left = resolved
                    decision.right = resolved
                    decision.start = resolved
                    decision.end = resolved
                    decision.top = resolved
                    decision.bottom = resolved
                }
                else -> {}
            }
        }
    }
}
