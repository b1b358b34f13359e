package com.prirero.android.models

/** The installed event (eid) and participant (pid) a message or notification is meant for. */
open class TargetEventInfo(
    open var eventId: String? = null,
    open var personId: String? = null,
)
