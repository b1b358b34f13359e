package o

/** A build configuration whose numbered build steps are started from a coroutine. */
class RumdConfig(private val steps: List<suspend () -> Unit> = emptyList()) {
    companion object {
        /** Runs the runner's build step at index; an index with no step does nothing. */
        @JvmStatic
        suspend fun startBuild(runner: RumdConfig, index: Int) {
            runner.steps.getOrNull(index)?.invoke()
        }
    }
}
