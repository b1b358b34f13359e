/*
 * Lets Jackson decode a JSON array into a list of string-keyed maps.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference

class SessionGroupsTypeReference() : TypeReference<List<Map<String, Any>>>()
