/*
 * The same captured list-of-maps type as PostListType, for use where Jackson needs a
 * TypeReference.
 */
package com.prirero.android.fragments.conversation

import com.fasterxml.jackson.core.type.TypeReference

class PostMapListType : TypeReference<List<Map<String, Any?>>>()
