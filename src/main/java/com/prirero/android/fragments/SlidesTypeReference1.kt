/*
 * Captures the generic slide list type so Jackson can deserialize into it.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference

class SlidesTypeReference1 : TypeReference<List<Map<String, Any?>>>()
