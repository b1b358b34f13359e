package o

import com.prirero.android.domain.data.model.PrireRoEvent

/** Keeps the open event's server session alive. */
interface SessionManager {
    suspend fun checkSession(): Boolean

    suspend fun renewSession(event: PrireRoEvent, onExpired: (() -> Unit)?)
}
