package com.prirero.android.fragments

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BlocksNavResponseCollector constructor(private val collector:FlowCollector<String>) : FlowCollector<DBCachedResponse?> {

    // Only cached responses that carry a JSON body are passed on.
    override suspend fun emit( value: DBCachedResponse?) {
        // A null row or a null body returns without emitting, so downstream never receives null.
        collector.emit( value?.responseJson?:return )
    }

}
