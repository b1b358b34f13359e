package com.prirero.android.domain.data.model

/** Whether content aimed at some participants is meant for the current one. */
enum class TargetingResult {
    Targeted,
    NotTargeted,
    Unknown
}
