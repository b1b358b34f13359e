/*
 * Captures List<Map<String, Any?>> so Jackson keeps the generic arguments when decoding.
 */
package com.prirero.android.fragments.conversation

import com.fasterxml.jackson.core.type.TypeReference

class PostListType : TypeReference<List<Map<String, Any?>>>()
