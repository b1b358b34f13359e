/*
 * A shared function object that turns any Number into an Int with toInt().
 */
package o

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object IntUnboxer : Lambda<Int>(1), Function1<Number, Int> {
    override fun invoke(value: Number): Int {
        return value.toInt()
    }
}
