package common

/** An error the event list shows: the app's error [code] and the translation key of its message. */
data class EventListError(val code: Int, val messageKey: String)
