/*
 * Looks up how to link one side of a ConstraintReference to an anchor's side.
 * transitions()[mySide][anchorSide] links the reference to the anchor id and returns a
 * ConstraintDecision with the constraint type. For example, [TOP][BOTTOM] calls topToBottom and
 * records TOP_TO_BOTTOM.
 */
package o

import androidx.constraintlayout.core.state.ConstraintReference
import androidx.constraintlayout.core.state.State.Constraint

/** The anchor functions: row is this reference's side, column the anchor's side (ConstraintBuilders). */
object ConstraintTables {
    /**
     * Wraps a linking call so the decision holds the reference it returned, which the decision's
     * margin setters then change.
     */
    private fun link(type: Constraint, apply: ConstraintReference.(Any) -> ConstraintReference) =
        { ref: ConstraintReference, id: Any -> ConstraintDecision(ref.apply(id), type) }

    /**
     * Mismatched sides, such as LEFT with TOP or LEFT with START, throw. The BASELINE column links
     * only from the BASELINE row.
     */
    private val none = { _: ConstraintReference, _: Any ->
        throw IllegalArgumentException("these sides cannot be linked")
    }

    /**
     * Rows and columns follow the ConstraintBuilders order from LEFT to BASELINE; an index past 6
     * fails in the list lookup.
     */
    private val table: List<List<(ConstraintReference, Any) -> ConstraintDecision>> = listOf(
        listOf(link(Constraint.LEFT_TO_LEFT) { leftToLeft(it) }, link(Constraint.LEFT_TO_RIGHT) { leftToRight(it) }, none, none, none, none, none),
        listOf(link(Constraint.RIGHT_TO_LEFT) { rightToLeft(it) }, link(Constraint.RIGHT_TO_RIGHT) { rightToRight(it) }, none, none, none, none, none),
        listOf(none, none, link(Constraint.START_TO_START) { startToStart(it) }, link(Constraint.START_TO_END) { startToEnd(it) }, none, none, none),
        listOf(none, none, link(Constraint.END_TO_START) { endToStart(it) }, link(Constraint.END_TO_END) { endToEnd(it) }, none, none, none),
        listOf(none, none, none, none, link(Constraint.TOP_TO_TOP) { topToTop(it) }, link(Constraint.TOP_TO_BOTTOM) { topToBottom(it) }, none),
        listOf(none, none, none, none, link(Constraint.BOTTOM_TO_TOP) { bottomToTop(it) }, link(Constraint.BOTTOM_TO_BOTTOM) { bottomToBottom(it) }, none),
        listOf(none, none, none, none, link(Constraint.BASELINE_TO_TOP) { baselineToTop(it) }, link(Constraint.BASELINE_TO_BOTTOM) { baselineToBottom(it) }, link(Constraint.BASELINE_TO_BASELINE) { baselineToBaseline(it) }),
    )

    fun transitions(): List<List<(ConstraintReference, Any) -> ConstraintDecision>> = table
}
