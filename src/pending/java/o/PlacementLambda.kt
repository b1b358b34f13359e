/*
 * Placement callback that puts one measured item inside its parent. Whether the alignment line is
 * a JavaAnnotationOwner decides which coordinate gets an offset and which stays 0.
 */
package o

class PlacementLambda(
    private val alignmentLine: m5,
    private val offset: Float,
    private val unspecified: Int,
    private val size: Int,
    private val before: Int,
    private val item: ItemMeasurement,
    private val parentSize: Int
) : (ItemMeasurement.Placement) -> Unit {

    override fun invoke(scope: ItemMeasurement.Placement) {
        // A specified offset uses the precomputed value. Otherwise the item goes to the far end:
        // size 100, before 10 and width 30 give 60.
        var y = if (alignmentLine is JavaAnnotationOwner) 0 else {
            val value = offset
            if (!Length.areEqual(value, Length.unspecified())) unspecified else {
                (size - before - item.width)
            }
        }
        // The same rule on the other axis, using parentSize and the item height.
        val x  = if (alignmentLine is JavaAnnotationOwner) {
            val value = offset
            if (!Length.areEqual(value, Length.unspecified())) unspecified else {
                (parentSize - before - item.height)
            }
        } else {
            0
        }
        // y is passed as the first coordinate and x as the second.
        ItemMeasurement.Placement.place(scope, item, y, x)
    }
}
