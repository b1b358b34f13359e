package o

import com.prirero.android.di.PictureInPictureActivities
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter stream to only emit values when the [PictureInPictureActivities] value is [PictureInPictureActivities.VideoCall].
 */
internal class VideoCallFlowCollector(
    private val collector: FlowCollector<PictureInPictureActivities>
) : FlowCollector<PictureInPictureActivities> {

    override suspend fun emit(value: PictureInPictureActivities) {
        // Values other than VideoCall are dropped without notice. emit suspends until the
        // downstream collector handles the value.
        if (PictureInPictureActivities.VideoCall == value) {
            collector.emit(value)
        }
    }
}
