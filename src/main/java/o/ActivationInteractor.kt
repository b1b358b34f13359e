package o

import app.EventRepository
import app.Injection
import com.prirero.android.domain.db.dto.DBAccount

/** The activation's storage: the accounts signed in on a page. */
class ActivationInteractor(private val events: EventRepository = Injection.provideEventRepository()) {
    suspend fun saveAccount(account: DBAccount) = events.insertAccount(account)
}
