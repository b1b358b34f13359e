package o

import app.Injection
import com.prirero.android.domain.data.model.PrireRoEvent

/**
 * The session's data (the event's navs by name) behind the app's encoded call table. The table is
 * not part of this source: [dispatch] answers null (README "Hidden strings and code").
 */
object SessionDataTable {

    /** The event the session is on, or null while none is set. */
    object CurrentEvent {
        fun current(): PrireRoEvent? =
            try {
                Injection.provideEventRepository().currentEvent
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
    }

    val provider = CurrentEvent

    @JvmStatic
    fun dispatch(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any? = null
}
