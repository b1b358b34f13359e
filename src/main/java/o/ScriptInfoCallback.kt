package o

import kotlin.jvm.internal.Lambda

class ScriptInfoCallback internal constructor() : Lambda<Unit>(1), Function1<SemanticsReceiver, Unit> {
    override fun invoke(receiver: SemanticsReceiver) {
        SemanticsDefaults.configure(receiver)
    }

    companion object {
        /**
         * It holds no state, so one shared instance serves every call.
         */
        @JvmField
        val instance = ScriptInfoCallback()
    }
}
