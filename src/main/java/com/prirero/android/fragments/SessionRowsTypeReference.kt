/*
 * Keeps the full generic list-of-maps type so Jackson can decode session rows.
 */
package com.prirero.android.fragments

import com.fasterxml.jackson.core.type.TypeReference

class SessionRowsTypeReference(): TypeReference<List<Map<String, Any>>>()
