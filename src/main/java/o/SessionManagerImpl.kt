/*
 * Checks and renews the server session of a stored event by calling its renew endpoint up to three
 * times. checkSession loads the session event from the repository and passes it to renewSession,
 * learning of expiry only through the callback. When every attempt answers 401 or 404,
 * renewSession resets the session in the repository, runs a counting action in a database
 * transaction, and launches a teardown intent through the navigator.
 */
package o

import android.content.Intent
import app.EventRepository as SessionRepository
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumErrorSource
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.delay

@ExperimentalStdlibApi
class SessionManagerImpl(private val repository: SessionRepository,
                         private val api: SessionApi,
                         private val navigator: Navigator) : SessionManager {

    override suspend fun checkSession(): Boolean {
        // Stays true when there is no session event, on success, or on failures other than three
        // 401/404 answers; only the expiry callback sets it false.
        var success = true
        repository.getSessionEvent()?.apply {
            renewSession(this) {
                success = false
            }
        }

        return success
    }

    /**
     *  if [onExpired] is not null, it will be called if the session is expired after 3 retries.
     */
    override suspend fun renewSession(event: PrireRoEvent, onExpired: (() -> Unit)?) {
        val url = "${event.nodeUrl}/api/v1/eid/${event.eid}/renew-session"
        val headers = event.getServerAuthHeaders()
        var retries = 0
        var nbRenewAttempt = 0
        do {
            val call = api.renewSession(url, headers)
            val response = call.execute()
            if (!response.isSuccessful) {
                // Only 401 and 404 count toward expiry and are followed by a random pause of 0 to
                // 1000 ms; other failure codes retry at once. Both limits are 3, so teardown needs
                // all three responses to be 401 or 404; otherwise the method returns without
                // calling onExpired.
                if (response.code() in listOf(401, 404)) {
                    nbRenewAttempt++
                    if (nbRenewAttempt == RETRY_COUNT) {
                        onExpired?.invoke()
                        GlobalRum.get().addError(
                            "Impossible to renew session after 3 retries.",
                            RumErrorSource.NETWORK,
                            null,
                            emptyMap()
                        )
                        repository.resetSession(event)
                        // The count is taken after resetSession, so it sees the repository as the
                        // reset left it; a result of zero sets the extra that sends the teardown
                        // to landing.
                        val nbEvents = repository.database.transactionWithResult(CountEventsAction(repository))
                        val intentTearDown =
                            Intent("SyncActivationUseCase.INTENT_TEARDOWN_EVENT")
                        intentTearDown.putExtra("SyncActivationUseCase.INTENT_TEARDOWN_EVENT_TO_LANDING", nbEvents == 0)
                        navigator.launch(intentTearDown)
                    } else {
                        val waitTime = RENEW_MIN_TIME_MS..RENEW_MAX_TIME_MS
                        delay(waitTime.random())
                    }
                }
                // Every failed response counts as a retry, whatever its code.
                retries++
                continue
            }
            break
        } while (retries < MAX_RETRY_COUNT)
    }

    companion object {
        const val MAX_RETRY_COUNT = 3
        private const val RENEW_MIN_TIME_MS = 0L
        private const val RENEW_MAX_TIME_MS = 1000L

        private const val RETRY_COUNT = 3
    }
}
