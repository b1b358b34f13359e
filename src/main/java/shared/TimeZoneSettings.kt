package shared

import app.Injection

/** Which zone the event's times show in: the event's, unless its date settings choose the device's. */
object TimeZoneSettings {

    /** Only the literal "device" as `date.timezone` of the event settings selects the device zone; no event, no conversion. */
    @JvmStatic
    fun useEventTimeZone(): Boolean {
        val events = Injection.eventSession()
        if (!events.hasCurrentEvent) {
            return false
        }
        return (events.currentEvent.eventSettings?.get("date") as? Map<*, *>)?.get("timezone") != "device"
    }
}
