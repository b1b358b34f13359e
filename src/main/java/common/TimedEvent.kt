package common

/** A timed event of the monitoring; [DefaultTimedEvent] is the shared one. */
open class TimedEvent
