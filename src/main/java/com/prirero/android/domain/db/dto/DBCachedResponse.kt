package com.prirero.android.domain.db.dto

/**
 * A row of the `responses` table: the last successful answer of an endpoint for one event
 * (appEIDPID) and one set of params (paramsHash), kept as JSON for offline use.
 */
data class DBCachedResponse(
    val endPoint: String?,
    val appEIDPID: String?,
    val paramsHash: Int,
    val responseJson: String?,
)
