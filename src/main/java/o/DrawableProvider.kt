/*
 * A closed set of drawable sources, each supplying a drawable and a CombineTransform.
 */
package o

import android.graphics.drawable.Drawable

sealed class DrawableProvider {
    abstract val drawable: Drawable

    abstract fun transform(): CombineTransform
}
