/*
 * Gives Jackson the full generic type for lists of string-keyed maps, kept at runtime by
 * subclassing.
 */
package com.prirero.android.fragments.conversation

import com.fasterxml.jackson.core.type.TypeReference

class ConversationNavFragmentMapListTypeReference : TypeReference<List<Map<String, Any>>>()
