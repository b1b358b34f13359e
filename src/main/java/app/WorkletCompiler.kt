package app

/** Compiles and runs worklets through its handler. */
interface WorkletCompiler {
    interface Handler {
        fun handle(worklet: Worklet)
    }

    interface Provider {
        val handler: Handler
    }
}
