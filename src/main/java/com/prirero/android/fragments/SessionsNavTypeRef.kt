package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference

// Captures the generic list type for Jackson.
internal class SessionsNavTypeRef : TypeReference<List<Map<String, Any?>>>()
