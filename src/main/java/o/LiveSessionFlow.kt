/*
 * Filters an upstream flow down to LiveSession values by collecting it through a
 * LiveSessionCollector that wraps each downstream collector.
 */
package o

import com.prirero.android.di.PictureInPictureActivities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LiveSessionFlow(
    private val flow: Flow<PictureInPictureActivities>
) : Flow<PictureInPictureActivities> {

    override suspend fun collect(collector: FlowCollector<PictureInPictureActivities>) {
        flow.collect(LiveSessionCollector(collector))
    }
}
