package o

import com.prirero.android.di.PictureInPictureActivities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom flow that filters the Activities stream so it only emits the VideoCall activity.
 */
internal class VideoCallFlow(
    private val flow: Flow<PictureInPictureActivities>
) : Flow<PictureInPictureActivities> {

    override suspend fun collect(collector: FlowCollector<PictureInPictureActivities>) {
        // Each collect wraps its own downstream collector, so filtering runs separately for every
        // collector.
        flow.collect(VideoCallFlowCollector(collector))
    }
}
