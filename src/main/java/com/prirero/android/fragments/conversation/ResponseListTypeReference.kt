package com.prirero.android.fragments.conversation

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Subclassing keeps the full List<Map<String, Any>> type available to Jackson at runtime.
 * The subclass keeps the generic list type visible to Jackson at runtime.
 */
class ResponseListTypeReference : TypeReference<List<Map<String, Any?>>>()
