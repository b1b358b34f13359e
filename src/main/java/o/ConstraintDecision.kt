package o

import androidx.constraintlayout.core.state.ConstraintReference
import androidx.constraintlayout.core.state.State

/**
 * A reference just linked by an anchor function, with the type of that constraint. Setting a side
 * sets the gone margin, which ConstraintReference keeps on the side of its last constraint (every
 * side but the baseline when there is none).
 */
class ConstraintDecision(val reference: ConstraintReference, val type: State.Constraint?) {
    val resolver: ConstraintResolver get() = ConstraintResolver

    fun withSize(size: ConstraintDimension): ConstraintDecision {
        reference.margin(resolver.resolve(size))
        return this
    }

    var left: Int = 0
        set(value) { field = value; reference.marginGone(value) }
    var right: Int = 0
        set(value) { field = value; reference.marginGone(value) }
    var start: Int = 0
        set(value) { field = value; reference.marginGone(value) }
    var end: Int = 0
        set(value) { field = value; reference.marginGone(value) }
    var top: Int = 0
        set(value) { field = value; reference.marginGone(value) }
    var bottom: Int = 0
        set(value) { field = value; reference.marginGone(value) }
    var baseline: Int = 0
        set(value) { field = value; reference.marginGone(value) }
}
