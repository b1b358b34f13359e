/*
 * Forwards downstream only the "FEED_POST_UPDATE" entry of each incoming ContentUUIDs update map,
 * and emits nothing when that key is absent or null.
 */
package o

import com.prirero.android.contentupdates.ContentUUIDs
import kotlinx.coroutines.flow.FlowCollector

internal class FeedPostUpdateCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<ContentUUIDs> {

    override suspend fun emit(value: ContentUUIDs) {
        value.updates["FEED_POST_UPDATE"]?.let { collector.emit(it) }
    }
}
