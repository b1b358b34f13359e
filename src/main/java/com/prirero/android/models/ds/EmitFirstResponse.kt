package com.prirero.android.models.ds

import com.fasterxml.jackson.core.type.TypeReference
import common.DataSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

/**
 * Emits the first cached response for [endpoint], parsed into [T], or null when there is none.
 */
private suspend inline fun <reified T> FlowCollector<T?>.emitFirstResponse(ds: DataSource, endpoint: String) {
	// Only event-cloud sources scope the lookup by appEIDPID; other sources pass an empty id.
	val eid = if (ds.hasActiveEvent) ds.event.appEIDPID else ""
	// The anonymous subclass keeps T's full generic type, e.g. List<Foo>, for Jackson at runtime.
	val typeRef = object : TypeReference<T>() {}

	// firstOrNull stops after the first parsed row. Rows lacking JSON are skipped, and null is
	// emitted only if the source completes first.
	emit(
			ResponseValueFlow(
					ResponseJsonFlow(
							ds.database.dao()
									.getResponseFlow(endpoint, 0, eid)
									.distinctUntilChanged()),
					typeRef)
					.flowOn(ds.dispatcher)
					.firstOrNull())
}
