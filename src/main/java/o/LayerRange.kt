package o

/** A range of layers, from lower to upper. */
interface LayerRange {
    val lower: Int
    val upper: Int
}
