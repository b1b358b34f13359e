/*
 * Suspending entry point that starts the RumdConfig build for runner at index.
 */
package o

internal suspend fun AnnotationsCompanionLaunchedRunner(
    runner: RumdConfig,
    index: Int,
) {
    RumdConfig.startBuild(runner, index)
}
