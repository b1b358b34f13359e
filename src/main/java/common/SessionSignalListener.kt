package common

import com.opentok.android.Connection
import com.opentok.android.Session
import o.VideoCallCoordinator

/** Hands the call session's signals (kickout, askUnmute, forceMute) to the coordinator. */
class SessionSignalListener(
    private val session: Session,
    private val coordinator: VideoCallCoordinator
) : Session.SignalListener {
    override fun onSignalReceived(session: Session, type: String?, data: String?, connection: Connection?) {
        VideoCallCoordinator.handleSignal(this.session, coordinator, session, type)
    }
}
