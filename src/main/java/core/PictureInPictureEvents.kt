/*
 * Each array element is offered with tryEmit and its result is ignored. With no replay and one
 * extra buffer slot, elements emitted while nobody collects are lost, and any element that finds
 * the slot full is dropped.
 */
package core

import com.prirero.android.di.PictureInPictureActivities
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Publishes picture-in-picture activity types to collectors of [events].
 */
class PictureInPictureEvents {
        private val mutableEvents = MutableSharedFlow<PictureInPictureActivities>(extraBufferCapacity = 1)
        val events: SharedFlow<PictureInPictureActivities> = mutableEvents.asSharedFlow()

        fun emitAll(pictureInPictureActivities: Array<PictureInPictureActivities>) {
            pictureInPictureActivities.forEach {
                mutableEvents.tryEmit(it)
            }
        }
}
