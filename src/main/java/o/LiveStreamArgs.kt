package o

import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** What o.LiveStreamViewModel is opened with: the open event (when there is one), the preview flag and the attendees' ids. */
class LiveStreamArgs(
    val event: PrireRoEvent,
    val eventPresent: Boolean,
    private val preview: Boolean = false,
    private val attendeeIds: Map<String, List<String>> = emptyMap(),
) {
    fun isPreview(): Boolean = preview

    /** The ids of the attendees known for the event participant [appEIDPID] (empty when none). */
    fun attendeeIdsFlow(appEIDPID: String?): Flow<List<String>> = flowOf(attendeeIds[appEIDPID].orEmpty())
}
