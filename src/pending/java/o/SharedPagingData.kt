/*
 * Wraps a page stream's flow so that the optional tracker hears when each collection starts and
 * ends. The wrapped flow is then cached in the given scope as state.
 */
package o

import androidx.paging.ActiveFlowTracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * [SharedPagingData] optionally tracks active [Flow] collectors through usage of the provided [tracker]
 */
class SharedPagingData<T>(
    val scope: CoroutineScope,
    val source: PageStream<T>,
    val tracker: ActiveFlowTracker? = null
) {
    val state: CachedEventFlow<T>

    init {
        val flow = source.flow
            .onStart { tracker?.findIgnoreUnknownProperties() }
            .onCompletion { tracker?.native_onBookmarkMouseUpEvent() }

        state = CachedEventFlow(flow, scope)
    }
}
