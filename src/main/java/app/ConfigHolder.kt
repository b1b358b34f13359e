package app

import com.prirero.android.domain.data.model.PrireRoEvent

/** Where NetworkStateMonitor finds the server it checks: the event whose node it asks, null while none is set. */
interface ConfigHolder {
    val value: PrireRoEvent?
}
