/*
 * Reports an IOException with code 401 through onError, then sets the shared flag to false.
 */
package o

import java.io.IOException
import kotlin.jvm.internal.Ref

class Flusher6Callback(private val onError: (Throwable, Int) -> Unit, private val flag: Ref.BooleanRef): Function0<Unit> {
    override fun invoke() {
        onError(IOException("{}"), 401)
        this.flag.element = false
    }
}
