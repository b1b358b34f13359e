/*
 * Jackson type token that reads JSON into a list of string-keyed maps.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference

class RecordsTypeReference : TypeReference<List<Map<String, Any>>>()
