/*
 * Pairs a Drawable with an enabled flag and gives the pair value equality.
 */
package common

import android.graphics.drawable.Drawable

internal class DrawableState(
    val drawable: Drawable,
    val enabled: Boolean
) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true

        (other is DrawableState) && this.drawable == other.drawable ->
            enabled == other.enabled

        else -> false
    }

    /**
     * This hash mixes both fields, matching equals, so equal states hash alike; for example,
     * toggling enabled changes the result.
     */
    override fun hashCode(): Int = drawable.hashCode() * 31 +
            enabled.hashCode()
}
