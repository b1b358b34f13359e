package o

/** Turns a margin size into the whole pixels a ConstraintReference takes. */
object ConstraintResolver {
    fun resolve(dimension: ConstraintDimension): Int = Math.round(dimension.value)
}
