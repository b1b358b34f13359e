/*
 * Suspends while SessionCollector.collect runs, passing each event and result timestamp, and start
 * and end signals, to the callbacks; nothing is launched here.
 */
package app

object SessionTracking {
    @JvmStatic
    suspend fun track(cache: ScopedCache, dispatcher: SessionCallbacks) {
        SessionCollector.collect(
            scopedCache = cache,
            onEvent = { dispatcher.onEvent(it.timestamp) },
            onStart = { dispatcher.onStart() },
            onEnd = { dispatcher.onStop() },
            onResults = { _, results -> dispatcher.onRecord(results.timestamp) },
        )
    }
}
