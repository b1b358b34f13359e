/*
 * Reports an IOException with code 401 to onError, then clears the shared isActive flag; invoke
 * and report do the same.
 */
package o

import java.io.IOException

import kotlin.jvm.internal.Ref

class FlushErrorCallback(
    private val onError: (Throwable, Int) -> Unit,
    private val isActive: Ref.BooleanRef
) : () -> Unit {

    override fun invoke() = report()

    fun report() {
        onError(IOException("{}"), 401)
        isActive.element = false
    }
}
