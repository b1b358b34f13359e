package o

import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent

/**
 * The analytics settings of the open event: the event whose node receives the analytics (the app
 * state's active one), the endpoint path on that node (the event's analyticsEndpoint, unless the
 * event's opening set another) and the analytics session id sent with every event. One instance
 * for the app.
 */
class AnalyticsConfig private constructor() {
    @Volatile var event: PrireRoEvent? = null
        get() = field ?: Injection.appState().activeEvent
    @Volatile var endpoint: String? = null
        get() = field ?: event?.analyticsEndpoint
    @Volatile var sessionId: String? = null

    companion object {
        private val instance = AnalyticsConfig()

        @JvmStatic
        fun getInstance(): AnalyticsConfig = instance
    }
}
