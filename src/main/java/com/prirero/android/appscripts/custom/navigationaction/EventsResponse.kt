package com.prirero.android.appscripts.custom.navigationaction

/** An app-script answer that carries these events: `{"events": [...]}`. */
fun List<Map<String, Any>>.wrapAsMapOfEvents(): Map<String, Any> = mapOf("events" to this)
