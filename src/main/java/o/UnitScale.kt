/*
 * Supplies a scale context element whose scale is always exactly 1.
 */
package o

object UnitScale : ScaleContextElement {
    override val scale: Float
        get() = 1f
}
