/*
 * Another TypeReference for a list of string-keyed maps, the same type as PostListType.
 */
package com.prirero.android.fragments.conversation

import com.fasterxml.jackson.core.type.TypeReference

class PostRecordListType : TypeReference<List<Map<String, Any?>>>()
