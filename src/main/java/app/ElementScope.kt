/*
 * Declares operations that build a new element modifier from an existing one by applying alpha or
 * axis alignment.
 */
package app

public interface ElementScope {
    public fun withAlpha(modifier: ElementModifier, alpha: Float, fill: Boolean): ElementModifier

    public fun align(modifier: ElementModifier, alignment: ElementAlignment.Axis): ElementModifier

    public companion object {
        /**
         * Shorthand for withAlpha with fill fixed to true, so callers give only the modifier and
         * alpha.
         */
        @JvmStatic
        public fun ElementScope.applyVisible(
            modifier: ElementModifier,
            alpha: Float
        ): ElementModifier = withAlpha(modifier, alpha, true)
    }
}
