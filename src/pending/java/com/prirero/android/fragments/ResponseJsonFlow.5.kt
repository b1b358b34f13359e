/*
 * Builds a cold flow of response JSON strings from a flow of nullable cached responses.
 */
package com.prirero.android.fragments

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ResponseJsonFlow(flow: Flow<DBCachedResponse?>) = flow<String> {
    flow.collect(ResponseJsonCollector(collector = this))
}
