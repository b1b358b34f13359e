package com.prirero.android.models.ds

/** The kept rows' JSON texts for the reload's fallback: the same flow as ResponseJsonFlow. */
internal typealias SourceLoaderReloadMapper = ResponseJsonFlow
