/*
 * Jackson type token for decoding a JSON array of string-keyed objects.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference

class MapListTypeReference : TypeReference<List<Map<String, Any>>>()
