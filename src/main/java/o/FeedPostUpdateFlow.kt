/*
 * Each collect call collects the upstream ContentUUIDs flow through FeedPostUpdateCollector,
 * giving a String flow of just the feed-post update entries.
 */
package o

import com.prirero.android.contentupdates.ContentUUIDs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FeedPostUpdateFlow(
    private val upstream: Flow<ContentUUIDs>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(FeedPostUpdateCollector<ContentUUIDs>(collector))
    }
}
