package o

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

sealed class AlignmentStrategy {

	object StartAligned : AlignmentStrategy() {
		/**
		 * Ltr gives 0 and any other direction gives the full size. For example, size 100 gives 0
		 * in Ltr and 100 in Rtl.
		 */
		override fun align(size: Int, direction: LayoutDirection, window: DurationWindow): Int {
			return when (direction) {
				LayoutDirection.Ltr -> 0
				else -> size
			}
		}
	}

	object Half : AlignmentStrategy() {
		override fun align(size: Int, direction: LayoutDirection, window: DurationWindow): Int {
			// Integer division rounds down, so size 7 gives 3.
			return size / 2
		}
	}

	object EndAligned : AlignmentStrategy() {
		override fun align(size: Int, direction: LayoutDirection, window: DurationWindow): Int {
			return when (direction) {
				// Mirror of StartAligned: size 100 gives 100 in Ltr and 0 in Rtl.
				LayoutDirection.Ltr -> size
				else -> 0
			}
		}
	}

	// Returns the offset for the given size.
	abstract fun align(
		size: Int,
		layoutDirection: LayoutDirection,
		window: DurationWindow
	): Int

	companion object {
		fun ofVertical(vertical: Alignment.Vertical): AlignmentStrategy = VerticalAdapter(vertical)
		fun ofHorizontal(horizontal: Alignment.Horizontal): AlignmentStrategy = HorizontalAdapter(horizontal)
	}

	// Delegates to an alignment that ignores the layout direction.
	private class VerticalAdapter(
		private val alignment: Alignment.Vertical
	) : AlignmentStrategy() {
		override fun align(size: Int, direction: LayoutDirection, window: DurationWindow): Int {
			// Passes 0 and size. Direction and window are not forwarded.
			return alignment.align(0, size)
		}
	}

	// Delegates to an alignment that depends on the layout direction.
	private class HorizontalAdapter(
		private val alignment: Alignment.Horizontal
	) : AlignmentStrategy() {
		override fun align(size: Int, direction: LayoutDirection, window: DurationWindow): Int {
			// Direction is forwarded but window is not.
			return alignment.align(0, size, direction)
		}
	}
}
