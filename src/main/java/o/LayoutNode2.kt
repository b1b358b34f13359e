package o

/**
 * A layout node as deferred composer changes see it: it can be told to measure again.
 */
interface LayoutNode2 {
    fun invalidateMeasure()
}
