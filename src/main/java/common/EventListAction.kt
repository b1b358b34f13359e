package common

import com.prirero.android.eventlist.data.EventListActionType

/** A one-off instruction from the event list's view model to its screen; [payload] depends on [type]. */
data class EventListAction(val type: EventListActionType, val payload: Any?)
