package com.prirero.android.attendancescanner.metadata

/**
 * One field of a participant: its key, the name shown for it, and the participant's value; [required]
 * marks a field the capture's metadata screen must have filled (unset: optional).
 */
data class MetadataParam(
    val key: String,
    val keyName: String,
    val value: String = "",
    val required: Boolean? = null
)
