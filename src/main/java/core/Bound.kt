package core

/** One side of Bounds: fixed at a value, or left open. */
sealed class Bound {
    class Fixed(val value: Int) : Bound()

    object Open : Bound()
}

/** A start and an end bound. */
class Bounds(val start: Bound, val end: Bound)
