/*
 * Starts two coroutines in the caller's scope. The first registers a session run, probes the
 * connection, signals onFinish, then refetches sessions until the probed one is no longer active
 * and signals onDone. The second forwards concurrent collection events to the callbacks as
 * timestamps. Only the second coroutine's Job is returned.
 */
package app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConcurrentSessionTracker(private val scopedCache: ScopedCache, private val dispatcher: SessionCallbacks) {

    fun invoke(scope: CoroutineScope): Job {
        scope.launch {
            SessionRunner.runWithRegistration(
                scopedCache = scopedCache,
            ) {
                val record = ConnectionProbe.probe(this)
                val startTime = record.startTime

                dispatcher.onFinish()

                // Keep fetching while the probed session is still reported as active.
                var sessions = fetchSessions()
                // The loop ends once no fetched session matches the probed id while active; an
                // empty list ends it at once, since firstOrNull then yields null.
                while (sessions.sessions.firstOrNull { it.sessionId == record.sessionId && it.isActive } != null) {
                    sessions = fetchSessions()
                }

                dispatcher.onDone()
            }
        }
        return scope.launch {
            SessionCollector.collectConcurrent(
                scopedCache = scopedCache,
                onEvent = { dispatcher.onEvent(it.timestamp) },
                onStart = { dispatcher.onStart() },
                onEnd = { dispatcher.onStop() },
                onResults = { _, results -> dispatcher.onRecord(results.timestamp) },
            )
        }
    }
}
