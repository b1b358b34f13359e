package o

import app.ConfigService
import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.spotmanmenu.rows.Row
import common.PrireRoRepository

/** The active event's menu for the offline home: the app's event, else its row in the database. */
class MenuRepository(
    private val events: PrireRoRepository = PrireRoRepository(Injection.retrofit.create(ConfigService::class.java), Injection.prireRoDB),
) {
    val isEventInitialized: Boolean get() = events.event != null

    val event: PrireRoEvent? get() = events.event

    fun getMenu(): List<Row>? = parseMenuRows(events)
}
