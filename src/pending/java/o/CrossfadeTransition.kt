package o

import coil.decode.DataSource

/**
 * A [Transition] which animates between the placeholder and the success/error drawables
 * using a crossfade animation over a set duration.
 *
 * @param target The [TransitionTarget] of the request.
 * @param result The [ImageResult] for the request.
 * @param durationMillis The duration of ms of the animation.
 * @param preferExactIntrinsicSize Passed on to the [CrossfadeDrawable].
 */
class CrossfadeTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : Transition {

    init {
        // Zero or negative durations are rejected at construction.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {

        val start = target.placeholder
        val end = result.drawable
        val scale = result.metadata.scale
        // fadeStart is false only for a SuccessResult whose placeholder was cached. Error results
        // always fade the start drawable.
        val crossfade = CrossfadeDrawable(
            start = start,
            end = end,
            scale = scale,
            durationMillis = durationMillis,
            fadeStart = !(result is SuccessResult && result.isPlaceholderCached),
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )
        // Success and error receive the same crossfade drawable through different target
        // callbacks.
        when (result) {
            is SuccessResult -> target.onSuccess(crossfade)
            is ErrorResult -> target.onError(crossfade)
        }
    }

    /**
     * A [Transition.Factory] that creates [CrossfadeTransition]s for successful results
     * not served from the memory cache, and otherwise defers to [Transition.Factory.NONE].
     *
     * @param durationMillis The duration of ms of the animation.
     * @param preferExactIntrinsicSize Passed on to each [CrossfadeTransition].
     */
    class Factory(
        val durationMillis: Int = 100,
        val preferExactIntrinsicSize: Boolean = false
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            // Error results and memory-cache hits get no animation, so the factory only ever
            // builds crossfades for non-cached successes.
            return if (result !is SuccessResult || result.dataSource == DataSource.MEMORY_CACHE) {
                Transition.Factory.NONE.create(target, result)
            } else {
                CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
            }
        }

        /**
         * Compared by value, so two factories with the same settings are equal.
         */
        override fun equals(other: Any?) = this === other || (other is Factory &&
                durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize)

        override fun hashCode(): Int {
            // Uses the same fields as equals. For example, with 100 and false the result is 31 *
            // 100 + 1237 = 4337.
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }
}
