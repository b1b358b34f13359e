/*
 * Unwraps cached database rows into their stored JSON text, passing each non-null string
 * downstream and dropping null rows or rows without JSON.
 */
package com.prirero.android.fragments

import com.prirero.android.domain.db.dto.DBCachedResponse
import kotlinx.coroutines.flow.FlowCollector

class ListNavDistinctCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val response = value as DBCachedResponse?
        val json = response?.responseJson
        json?.let {
            collector.emit(it)
        }
    }
}
