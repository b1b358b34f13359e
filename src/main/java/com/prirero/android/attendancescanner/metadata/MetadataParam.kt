package com.prirero.android.attendancescanner.metadata

/** One field of a participant: its key, the name shown for it, and the participant's value. */
data class MetadataParam(
    val key: String,
    val keyName: String,
    val value: String = ""
)
