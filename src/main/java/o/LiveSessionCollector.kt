/*
 * Wraps a downstream FlowCollector and forwards only LiveSession values to it, silently dropping
 * every other PictureInPictureActivities value.
 */
package o

import com.prirero.android.di.PictureInPictureActivities
import kotlinx.coroutines.flow.FlowCollector

class LiveSessionCollector(
    private val collector: FlowCollector<PictureInPictureActivities>
) : FlowCollector<PictureInPictureActivities> {

    override suspend fun emit(activity: PictureInPictureActivities) {
        if (PictureInPictureActivities.LiveSession == activity) {
            collector.emit(activity)
        }
    }
}
