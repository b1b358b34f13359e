/*
 * Captures the list-of-maps type at runtime so Jackson keeps its generic parameters.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference

class ListOfMapsTypeReference : TypeReference<List<Map<String, Any?>>>()
