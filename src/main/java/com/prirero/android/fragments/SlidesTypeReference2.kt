/*
 * Subclassing keeps the full slide list type available to Jackson at runtime.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference

class SlidesTypeReference2 : TypeReference<List<Map<String, Any?>>>()
