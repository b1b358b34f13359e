package o

/** Anchors a constraint can link to. */
object ConstraintBuilders {
    const val LEFT = 0
    const val RIGHT = 1
    const val START = 2
    const val END = 3
    const val TOP = 4
    const val BOTTOM = 5
    const val BASELINE = 6

    /** An anchor: the id of the widget it belongs to and its side (one of the constants above). */
    class Builder(val index: Any, val side: Int)
}
