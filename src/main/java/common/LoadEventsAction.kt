package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.prirero.android.domain.db.PrireRoDB
import com.prirero.android.domain.data.model.PrireRoEvent
import kotlinx.coroutines.flow.filterNotNull

/** The app's events as the deep-link scan reads them: the current one, the stored ones, and whether the current one is loaded. */
class LoadEventsAction(private val events: EventRepository) {
    val event: PrireRoEvent? get() = if (events.hasCurrentEvent) events.currentEvent else null

    val database: PrireRoDB get() = events.database

    val readyLiveData: LiveData<Boolean> = events.isReady.flow.filterNotNull().asLiveData()
}
