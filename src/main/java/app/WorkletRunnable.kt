package app

/**
 * Adapts a worklet to Runnable by handing it to the provider's handler.
 */
class WorkletRunnable(
    @JvmField val compilerProvider: WorkletCompiler.Provider,
    @JvmField val worklet: Worklet
) : Runnable {
    override fun run() {
        compilerProvider.handler.handle(worklet)
    }
}
