/*
 * Reads one cached list response from the database. It builds a deduplicated flow of rows, maps
 * each row to its JSON text, parses that into a list of maps on the source's dispatcher, and
 * forwards only the first value to the caller's collector.
 */
package com.prirero.android.fragments

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import datasource.DataSource

class ListNavFlowBuilder(private val src: DataSource, private val flagId: String) {

    suspend fun load(collector: FlowCollector<List<Map<String, Any>>?>) {

        // event is lateinit; an unset event falls back to an empty id
        val root = try {
            src.event.appEIDPID
        } catch (e: UninitializedPropertyAccessException) {
            ""
        }
        val typeRef = ListNavTypeReference()
        val dbFlow = src.database.dao().getResponseFlow(flagId, 0, root)
            .distinctUntilChanged()
        val flow = ListNavParsedFlow(ListNavResponseFlow(dbFlow), typeRef)
            .flowOn(src.dispatcher)
        // Emits null when the flow ends without any value.
        val res = flow.firstOrNull()

        collector.emit(
            res
        )
    }
}
