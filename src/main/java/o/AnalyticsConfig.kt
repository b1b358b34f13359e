package o

import com.prirero.android.domain.data.model.PrireRoEvent

/**
 * The analytics settings of the open event: the event whose node receives the analytics, the
 * endpoint path on that node (the event's analyticsEndpoint) and the analytics session id sent
 * with every event. One instance for the app.
 */
class AnalyticsConfig private constructor() {
    @Volatile var event: PrireRoEvent? = null
    @Volatile var endpoint: String? = null
    @Volatile var sessionId: String? = null

    companion object {
        private val instance = AnalyticsConfig()

        @JvmStatic
        fun getInstance(): AnalyticsConfig = instance
    }
}
