/*
 * Gives Jackson the list-of-maps type for decoding a JSON session list.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference

class SessionsListTypeReference() : TypeReference<List<Map<String, Any>>>()
