package o

import com.prirero.android.domain.data.model.PrireRoEvent

/** Sets the downloaded event up for the app: the analytics go to its node's endpoint. */
class EventSetup {
    fun prepare(event: PrireRoEvent) {
        AnalyticsConfig.getInstance().event = event
    }
}
