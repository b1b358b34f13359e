/*
 * Stateless one-argument semantics lambda that forwards its receiver to
 * SemanticsDefaults.configure, with one shared instance kept in the companion.
 */
package o

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class ScriptInfoCallback internal constructor() : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        SemanticsDefaults.configure(receiver)
    }

    companion object {
        @JvmField
        val instance = ScriptInfoCallback()
    }
}
