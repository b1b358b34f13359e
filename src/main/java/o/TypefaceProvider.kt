/*
 * Declares Source, which supplies a Typeface together with an identifying key.
 */
package o

import android.graphics.Typeface

abstract class TypefaceProvider : FontFile {
    val source: Source? = null

    interface Source {
        fun getTypeface(): Typeface

        fun key(): Any?
    }
}
