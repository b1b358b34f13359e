package shared

import kotlinx.coroutines.flow.MutableSharedFlow

/** The stream of posted in-app notifications; screens collect [events]. */
class InAppNotifications {
    val events = MutableSharedFlow<InAppNotificationEvent>(extraBufferCapacity = 16)
}
