/*
 * Captures the generic type List<Map<String, Any?>> so Jackson can deserialize into it.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference

class ListOfMapsTypeReference : TypeReference<List<Map<String, Any?>>>()
