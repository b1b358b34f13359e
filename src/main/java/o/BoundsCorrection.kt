/*
 * Pairs a CorrectionSource with the Rect it applies to.
 */
package o

import android.graphics.Rect

class BoundsCorrection(
	val source: CorrectionSource, 
	val rect: Rect
)
