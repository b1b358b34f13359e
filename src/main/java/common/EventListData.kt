package common

import com.prirero.android.eventlist.data.EventRowInfo
import com.prirero.android.models.InvitationResponse

/** The rows the event list shows, with the account's own categories ([extras]) to group them by. */
class EventListData(val rows: List<EventRowInfo>, val extras: List<InvitationResponse.Category>?)
