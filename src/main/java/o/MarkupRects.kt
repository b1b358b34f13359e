package o

/**
 * Input mode: touch or keyboard.
 */
@JvmInline
value class MarkupRects private constructor(val value: Int) {
	override fun toString(): String {
		// Any value other than the two constants prints as "Error".
		return when (value) {
			TOUCH -> "Touch"
			KEYBOARD -> "Keyboard"
			else -> "Error"
		}
	}

	companion object {
		private const val TOUCH = 1
		private const val KEYBOARD = 2

		/** Touch input. */
		val touch get() = MarkupRects(TOUCH)
		/** Keyboard input. */
		val keyboard get() = MarkupRects(KEYBOARD)
	}
}
