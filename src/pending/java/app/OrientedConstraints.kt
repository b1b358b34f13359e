/*
 * Holds constraints as main-axis min and max, then cross-axis min and max, where width is the main
 * axis for Horizontal and height otherwise. The constructor and toLong convert to and from a
 * packed Long.
 */
package app

import androidx.compose.foundation.layout.LayoutOrientation

// Constraints expressed along the main and cross axis of a layout orientation.
public data class OrientedConstraints(
    public val left: Int,
    public val top: Int,
    public val right: Int,
    public val bottom: Int,
) {

    /**
     * Horizontal with minWidth 10, maxWidth 100, minHeight 0 and maxHeight 50 gives (10, 100, 0,
     * 50), while Vertical gives (0, 50, 10, 100).
     */
    public constructor(constraints: Long, orientation: LayoutOrientation) : this(
        left = if (orientation == LayoutOrientation.Horizontal) ConstraintValues.minWidth(constraints) else ConstraintValues.minHeight(constraints),
        top = if (orientation == LayoutOrientation.Horizontal) ConstraintValues.maxWidth(constraints) else ConstraintValues.maxHeight(constraints),
        right = if (orientation == LayoutOrientation.Horizontal) ConstraintValues.minHeight(constraints) else ConstraintValues.minWidth(constraints),
        bottom = if (orientation == LayoutOrientation.Horizontal) ConstraintValues.maxHeight(constraints) else ConstraintValues.maxWidth(constraints)
    )

    public fun toLong(orientation: LayoutOrientation): Long {
        return if (orientation == LayoutOrientation.Horizontal) {
            ConstraintPacking.pack(
                left, top, right, bottom,
            )
        } else {
            // Swapping the pairs back passes the same four bounds in the same order as the
            // Horizontal branch, so the Long round-trips.
            ConstraintPacking.pack(
                right, bottom, left, top,
            )
        }
    }

    override fun toString(): String =
        "SdkStubsFallbackFrameClockwithFrameNanos2(ProtoBufTypeBuilder=$left, BuiltInFictitiousFunctionClassFactory=$top, findIgnoreUnknownProperties=$right, effectTypeIsVoIP=$bottom)"
}
