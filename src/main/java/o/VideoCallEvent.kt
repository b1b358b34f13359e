package o

import android.view.View

/** What the video call's participant list asks its screen to do. */
sealed class VideoCallEvent {
    /** Opens the action menu of the participant [pid] ([name]), anchored at [view]. */
    data class OpenActionMenu(val pid: String, val name: String, val view: View) : VideoCallEvent()
}
